package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a base module of an extension.
 * 
 * @generated
 */
public class BaseExtensionModuleEditPart extends AbstractModuleEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2008;

	/**
	 * @generated
	 */
	public BaseExtensionModuleEditPart(View view) {
		super(view);
	}
}
