package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a head module.
 * 
 * @generated
 */
public class HeadModuleEditPart extends AbstractModuleEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2001;

	/**
	 * @generated
	 */
	public HeadModuleEditPart(View view) {
		super(view);
	}
}
