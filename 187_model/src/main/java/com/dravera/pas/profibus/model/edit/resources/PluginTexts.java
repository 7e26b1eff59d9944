package com.dravera.pas.profibus.model.edit.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Holds all translatable NL Strings, which are necessary for the profibus
 * model.
 * 
 * 
 * 
 */
public class PluginTexts extends NLS {

	static {
		// The base name "plugin" selects the plugin properties bundle; each public static String
		// field below is filled from the key of the same name.
		NLS.initializeMessages("plugin", PluginTexts.class);
	}
	public static String _UI_ProfibusConfiguration_type;
	public static String _UI_ProfibusConfiguration_type_withProfisafe;
	public static String _UI_ProfibusModule_moduleDefinition_failsafe_feature;
	public static String _UI_ProfibusModule_moduleDefinition_feature;

	/**
	 * Needs to be added to prevent accidental usage of cstr().
	 */
	private PluginTexts() {
		// do nothing...
	}

}
