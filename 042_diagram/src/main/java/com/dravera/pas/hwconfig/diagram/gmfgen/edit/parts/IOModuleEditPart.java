package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a I/O module.
 * 
 * @generated
 */
public class IOModuleEditPart extends AbstractModuleEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2003;

	/**
	 * @generated
	 */
	public IOModuleEditPart(View view) {
		super(view);
	}
}
