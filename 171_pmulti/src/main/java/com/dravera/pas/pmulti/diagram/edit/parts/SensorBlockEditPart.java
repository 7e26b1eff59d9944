package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a sensor block (a failsafe input function of the library).
 * 
 * @generated
 */
public class SensorBlockEditPart extends AbstractBlockEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "2005"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public SensorBlockEditPart(View view) {
		super(view);
	}
}
