package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a row of the page's input column, holding one input variable.
 * 
 * @generated NOT
 */
public class InputContainerEditPart extends AbstractContainerEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "2002"; //$NON-NLS-1$

	public InputContainerEditPart(View view) {
		super(view);
	}

	@Override
	protected int getColumn() {
		return 0;
	}

	@Override
	protected int getRowIndex() {
		Page page = getContainer().getPage();
		return page == null ? 0 : page.getInputContainers().indexOf(getContainer());
	}
}
