package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a block that calls a POU of the IEC 61131-3 programs.
 * 
 * @generated
 */
public class AspectBlockEditPart extends AbstractBlockEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "2014"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public AspectBlockEditPart(View view) {
		super(view);
	}
}
