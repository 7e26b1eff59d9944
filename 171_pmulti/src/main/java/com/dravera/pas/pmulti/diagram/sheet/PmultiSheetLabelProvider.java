/*
 * Builds the properties view title from whatever the selection holds. It unwraps structured
 * selections, edit parts and notation views down to the semantic element, then names that element.
 */
package com.dravera.pas.pmulti.diagram.sheet;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * The title of the properties view for a selection in a multi diagram: the selected object's
 * name, with the block's type for blocks ("name : type").
 */
public class PmultiSheetLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		Object object = unwrap(element);
		if (object instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) object;
			String type = block.getTypeName();
			// A block with no type name shows only its name, e.g. "Block1"; with a type name it
			// shows "Block1 : Timer".
			return block.getName() + (type == null ? "" : " : " + type); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (object instanceof PObject) {
			return ((PObject) object).getName();
		}
		return object == null ? "" : object.toString(); //$NON-NLS-1$
	}

	/**
	 * Each step works on the result of the one before, so a selection holding an edit part of a
	 * view resolves to the view's element; only the first selected element counts.
	 */
	private static Object unwrap(Object element) {
		Object object = element;
		if (object instanceof IStructuredSelection) {
			object = ((IStructuredSelection) object).getFirstElement();
		}
		if (object instanceof EditPart) {
			object = ((EditPart) object).getModel();
		}
		if (object instanceof View) {
			object = ((View) object).getElement();
		}
		return object;
	}
}
