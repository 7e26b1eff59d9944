package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a cell of the page's block grid (the columns between the input and the output
 * column), holding one block.
 * 
 * @generated NOT
 */
public class FunctionBlockContainerEditPart extends AbstractContainerEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "2006"; //$NON-NLS-1$

	public FunctionBlockContainerEditPart(View view) {
		super(view);
	}

	@Override
	protected int getColumn() {
		GridPosition gp = getContainer().getGridPosition();
		return gp == null ? 1 : gp.getX() + 1;
	}

	@Override
	protected int getRowIndex() {
		GridPosition gp = getContainer().getGridPosition();
		return gp == null ? 0 : gp.getY();
	}
}
