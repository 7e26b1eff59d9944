/*
 * Turns a selection into a Link. An edit part is first unwrapped to its model, and a notation view
 * to its semantic element. The interface whose link address is used is then picked from that
 * element.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The logical address of what is selected in a multi diagram: the variable an interface (or the
 * single interface of an input or output block) stands for.
 */
public class PMultiLinkUtils {

	/**
	 * @param selectedObject an edit part of the diagram
	 * @return the link of the selected interface's variable, or null
	 */
	public static Link getLinkForSelectedObject(Object selectedObject) {
		Object element = selectedObject;
		if (element instanceof EditPart) {
			element = ((EditPart) element).getModel();
		}
		if (element instanceof View) {
			element = ((View) element).getElement();
		}
		BlockInterface blockInterface = null;
		if (element instanceof BlockInterface) {
			blockInterface = (BlockInterface) element;
		} else if (element instanceof InputMulti) {
			// For an input block, the first output interface stands for the variable; a block with
			// no output interfaces gives null.
			blockInterface = first(((AbstractLadderBlock) element).getOutputInterfaces());
		} else if (element instanceof OutputMulti) {
			// For an output block, the first input interface stands for the variable.
			blockInterface = first(((AbstractLadderBlock) element).getInputInterfaces());
		}
		// A missing or empty address gives null rather than a Link, as does any element that is
		// not one of the three kinds above.
		if (blockInterface == null || blockInterface.getLinkAddress() == null || blockInterface.getLinkAddress().isEmpty()) {
			return null;
		}
		return new Link(blockInterface.getLinkAddress());
	}

	private static BlockInterface first(List<? extends BlockInterface> interfaces) {
		return interfaces.isEmpty() ? null : interfaces.get(0);
	}
}
