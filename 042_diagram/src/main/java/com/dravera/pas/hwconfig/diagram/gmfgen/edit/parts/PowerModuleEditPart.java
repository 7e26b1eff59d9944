package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a power supply module.
 * 
 * @generated
 */
public class PowerModuleEditPart extends AbstractModuleEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2002;

	/**
	 * @generated
	 */
	public PowerModuleEditPart(View view) {
		super(view);
	}
}
