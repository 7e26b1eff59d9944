/*
 * Holds the localized column headings of the I/O mapping table; NLS fills each public static
 * String field from the bundle named "plugin" when the class loads.
 */
package com.dravera.pas.hwconfig.mapping.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Internationalization helper for externalized strings
 */
public class PluginTexts extends NLS {

	static {
		// Runs once when the class loads, so the fields below are filled before any caller reads
		// them.
		NLS.initializeMessages("plugin", PluginTexts.class); //$NON-NLS-1$
	}

	/**
	 * private constructor
	 */
	private PluginTexts() {
		// no instantiation
	}

	public static String Connection_Section_Device;
	public static String Connection_Section_Slot;
	public static String Connection_Section_Module;
	public static String Connection_Section_Clamp;
	public static String Connection_Section_DataType;
	public static String Connection_Section_Name;
	public static String Connection_Section_Direction;


}
