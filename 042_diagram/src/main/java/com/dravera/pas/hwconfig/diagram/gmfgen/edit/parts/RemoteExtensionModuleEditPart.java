package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a remote module of an extension.
 * 
 * @generated
 */
public class RemoteExtensionModuleEditPart extends AbstractModuleEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2009;

	/**
	 * @generated
	 */
	public RemoteExtensionModuleEditPart(View view) {
		super(view);
	}
}
