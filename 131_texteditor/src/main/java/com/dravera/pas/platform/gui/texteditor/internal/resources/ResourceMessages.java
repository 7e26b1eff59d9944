/*
 * NLS fills the public static String fields from the properties bundle when the class loads. Each
 * field name must match a key in the bundle, so renaming a field needs the key renamed too.
 */
package com.dravera.pas.platform.gui.texteditor.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Manages string resources of the <b>Text Editor</b> plug-in.
 */
public class ResourceMessages extends NLS {

	/** The name of bundle within plug in structure. */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.texteditor.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Filled from the key of the same name.
	 */
	public static String Text_Editor_Line_Number_TITLE;

	public static String Text_Editor_RulerPreferenceslabel;

	public static String Text_Editor_Preferences_LABEL_ApplicationParameterHighlighting;

	public static String Text_Editor_Preferences_LABEL_Var_Connections;

	public static String Text_Editor_Preferences_LABEL_Default_Language;

	public static String Text_Editor_Preferences_LABEL_Font_Size;

	public static String Text_Editor_Preferences_LABEL_IL;

	public static String Text_Editor_Preferences_LABEL_ST;

	public static String Text_Editor_Preferences_Label_LD;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

	/**
	 * Holds only static message fields, so it is never instantiated.
	 */
	private ResourceMessages() {
	}
}
