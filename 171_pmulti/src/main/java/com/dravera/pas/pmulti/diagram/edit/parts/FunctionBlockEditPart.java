package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a function block of the library (a logic or failsafe function).
 * 
 * @generated
 */
public class FunctionBlockEditPart extends AbstractBlockEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "2011"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public FunctionBlockEditPart(View view) {
		super(view);
	}
}
