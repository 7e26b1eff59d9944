/*
 * Holds localized strings for the PASconnect interface editor, its dialogs and its compare view.
 * NLS fills each public static String field from the properties bundle named by BUNDLE_NAME,
 * matching field names to keys, when the static initializer runs on first access to the class.
 * Callers read the fields directly, for example as editor column headers or dialog messages.
 */
package com.dravera.pas.network.gui.pasconnectinterface;

import org.eclipse.osgi.util.NLS;

public class PasconnectInterfaceMessages extends NLS {
	/**
	 * Base name of this package's own properties bundle, separate from the bundle used by
	 * Messages.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.gui.pasconnectinterface.messages"; //$NON-NLS-1$

	public static String PasconnectInterface_AppDataMessage;
	public static String PasconnectInterface_PasConnect_Title;
	public static String PasconnectInterface_Editor_Title;
	public static String PasconnectInterface_NodeLabel;

	public static String PasconnectInterface_SettingsSectionTitle;
	public static String PasconnectInterface_TableSectionTitle;
	public static String PasconnectInterface_InfoMessage;
	public static String PasconnectInterface_CheckboxLabel;
	public static String PasconnectInterface_ExDirLabel;
	public static String PasconnectInterface_PASconnectProject_Label;
	public static String PasconnectInterface_PASconnectProjectDefault_Text;
	public static String PasconnectInterface_Editor_FilterMessage;

	/**
	 * The two programming-type labels and the yes/no mapped labels below are display values for
	 * cells in the editor's table columns.
	 */
	public static String PasconnectInterface_1131_Programming_Type;
	public static String PasconnectInterface_Multi_Programming_Type;

	public static String PasconnectInterface_Externally_Mapped_Yes;
	public static String PasconnectInterface_Externally_Mapped_No;

	public static String PasconnectInterface_Editor_Column_ProgramType;
	public static String PasconnectInterface_Editor_Column_PiVariable;
	public static String PasconnectInterface_Editor_Column_DataType;
	public static String PasconnectInterface_Editor_Column_Direction;
	public static String PasconnectInterface_Editor_Column_MappedExternally;

	public static String PasconnectInterface_AddVar_Title;
	public static String PasconnectInterface_Dialog_SelectVar;
	public static String PasconnectInterface_Dialog_NoVar;
	public static String PasconnectInterface_Dialog_ChooseVar;
	public static String PasconnectInterface_Dialog_RemoveWarning;
	/**
	 * The bundle key must be spelled exactly like this field name, PasconnectItnerface included,
	 * for NLS to fill it.
	 */
	public static String PasconnectItnerface_Dialog_InvalidVars_Message;
	public static String PasconnectInterface_Compare_EditorTitle;
	public static String PasconnectInterface_Compare_ActionGoTo;

	public static String PasconnectInterface_Dialog_NotInstalled_Message;
	public static String PasconnectInterface_Dialog_ProjectNotLocated_Message;
	public static String PasconnectInterface_Dialog_NoAssociatedProject_Message;

	public static String PasconnectInterface_Dialog_Version;
	/**
	 * Version numbers in these field names are written with underscores, as in 1_2_1_to_1_3, and
	 * the bundle keys must use the same spelling.
	 */
	public static String PasconnectInterface_Dialog_Message1_2_1_to_1_3;
	public static String PasconnectInterface_Dialog_Message1_3_to_1_2_1;
	public static String PasconnectInterface_Dialog_Message_to_1_4;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PasconnectInterfaceMessages.class);
	}
}
