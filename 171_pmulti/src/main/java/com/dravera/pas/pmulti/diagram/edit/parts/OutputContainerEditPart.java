package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a row of the page's output column, holding one output variable.
 * 
 * @generated NOT
 */
public class OutputContainerEditPart extends AbstractContainerEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "2004"; //$NON-NLS-1$

	public OutputContainerEditPart(View view) {
		super(view);
	}

	@Override
	protected int getColumn() {
		Page page = getContainer().getPage();
		return page == null ? 1 : page.getColumns() + 1;
	}

	@Override
	protected int getRowIndex() {
		Page page = getContainer().getPage();
		return page == null ? 0 : page.getOutputContainers().indexOf(getContainer());
	}
}
