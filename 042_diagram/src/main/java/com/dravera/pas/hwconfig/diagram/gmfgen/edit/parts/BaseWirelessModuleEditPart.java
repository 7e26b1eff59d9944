package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a base module of a wireless link.
 * 
 * @generated
 */
public class BaseWirelessModuleEditPart extends AbstractModuleEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2004;

	/**
	 * @generated
	 */
	public BaseWirelessModuleEditPart(View view) {
		super(view);
	}
}
