/*
 * Holds localized UI strings as static fields that Eclipse NLS fills from a message bundle when
 * the class loads.
 */
package com.dravera.pas.librarymanagement.provider.utils;

import org.eclipse.osgi.util.NLS;

public class PluginTexts {

	private static final String BUNDLE_NAME = "com.dravera.pas.librarymanagement.provider.utils.messages";

    public static String _UI_LibraryElement_stChecksum_feature;

	public static String _UI_LibraryElement_fsChecksum_feature;

	public static String LibraryElement_PaletteVisibility_IEC61131;

	public static String LibraryElement_PaletteVisibility_Multi;

	static{
		// NLS sets each public static String field from the bundle key of the same name, so
		// renaming a field means renaming its key.
		NLS.initializeMessages("plugin", PluginTexts.class);
	}

	private PluginTexts() {

	}
	
}
