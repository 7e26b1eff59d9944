package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceMappingState;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an input variable of the page (left column), mapped to an I/O point or wired to blocks. Its colour tells how far the
 * variable is mapped: white not at all, light grey in part, light green completely.
 * 
 * @generated NOT
 */
public class InputMultiEditPart extends AbstractBlockEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "2001"; //$NON-NLS-1$

	public InputMultiEditPart(View view) {
		super(view);
	}

	@Override
	protected IFigure createBlockFigure() {
		return new InputOutputFigure(this);
	}

	@Override
	protected void refreshVisuals() {
		super.refreshVisuals();
		if (getPrimaryShape() instanceof AbstractBlockFigure) {
			((AbstractBlockFigure) getPrimaryShape()).setTitle(getAbstractBlock().getName());
		}
		InterfaceMappingState state = InterfaceMappingState.NONE;
		if (!getChildren().isEmpty()) {
			state = PmultiGUIUtil.calculateMappingState(PmultiGUIUtil.getInterfaceInstance((AbstractInterfaceEditPart) getChildren().get(0)), true);
		}
		switch (state) {
		case FULL:
			getPrimaryShape().setBackgroundColor(ColorConstants.lightGreen);
			break;
		case PARTIAL:
			getPrimaryShape().setBackgroundColor(ColorConstants.lightGray);
			break;
		default:
			getPrimaryShape().setBackgroundColor(ColorConstants.white);
		}
	}

	/**
	 * Shows the variable's name and mapping again (after it was mapped or renamed).
	 */
	public void refereshLabelAndColor() {
		refreshVisuals();
		for (Object child : getChildren()) {
			((org.eclipse.gef.EditPart) child).refresh();
		}
	}
}
