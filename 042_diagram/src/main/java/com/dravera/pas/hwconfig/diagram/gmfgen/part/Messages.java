package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the diagram editor.
 * 
 * @generated
 */
public class Messages extends NLS {

	/**
	 * @generated
	 */
	static {
		NLS.initializeMessages("com.dravera.pas.hwconfig.diagram.gmfgen.part.messages", Messages.class); //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	private Messages() {
	}

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SavingDeletedFile;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SaveAsErrorTitle;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SaveAsErrorMessage;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SaveErrorTitle;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SaveErrorMessage;
}
