package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a component block, an instance of a component block type (a page of its own).
 * 
 * @generated
 */
public class CompoundBlockEditPart extends AbstractBlockEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "2017"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public CompoundBlockEditPart(View view) {
		super(view);
	}
}
