package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a power distribution module.
 * 
 * @generated
 */
public class PDModuleEditPart extends AbstractModuleEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2010;

	/**
	 * @generated
	 */
	public PDModuleEditPart(View view) {
		super(view);
	}
}
