/*
 * Supplies the plugin's user-facing texts as static string fields, loaded from the "plugin"
 * message bundle by Eclipse NLS when the class loads.
 */
package com.dravera.pas.automap.io2profibus.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS  {
	
	private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$
		
	public static String AutoMapMenuItem;
	
	public static String ProtocolMapping_ModulebusToProfibus;

	public static String NoHardwareModulesToAutopmap;
	
	public static String ProfibusAutomapWizard;
		
	public static String TheExistingProfibusConfigurationAndMappingsWillBeDeleted;
		
	public static String TheFollowingExistingProfibusConfigurationWillBeDeleted;
	
	public static String TheFollowingMappingsWillBeDeleted;

	public static String SelectModulesToAutomap;

	public static String TooManyInputBytesToAutomap;

	public static String TooManyOutputBytesToAutomap;
	
	public static String AutomapWithCompression;
	
	public static String AutomapWithStatus;

	public static String TooManyHardwareModulesToAutomap;

	public static String AutomapProgress;

	static {
		// NLS sets each public static String field to the bundle value whose key matches its name,
		// so renaming a field means renaming its key too.
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	private PluginTexts() {
		// Do not instantiate
	}

}
