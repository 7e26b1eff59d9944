/*
 * Loads the editor's user-visible strings into the public static fields below through Eclipse NLS,
 * reading them from the "plugin" message bundle when the class is first used. NLS matches each
 * field to the bundle key of the same name, so renaming a field without renaming its key leaves
 * that text unloaded.
 */
package com.dravera.pas.profibus.model.editor.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {

	/**
	 * Base name passed to NLS; it resolves through this class's class loader, so it names a
	 * properties file at the classpath root, not one in this package.
	 */
	private static final String BUNDLE_NAME = "plugin";

	public static String DiagnosticName;

	public static String ModuleType;
	public static String SelectModuleType;
	public static String ConfigurationAndSettings;
	public static String ConfigurationAndSettingDesc;
	public static String ModuleTableConfigurationAndSettings;
	public static String InputModules;
	public static String OutputModules;
	public static String RemainingBytesModules;
	public static String InputBytesRemaining;
	public static String OutputBytesRemaining;
	public static String ModulesRemaining;
	public static String CycleTimeSettings;
	public static String ProfibusSlaveCycleTime;
	public static String CycleTimeErrorMessage;
	public static String CalculateAutomatically;
	public static String EnableByteSwap;
	public static String Module;
	public static String ContainerId;
	public static String MaxBytesModulesWarning;
	public static String NoOfBytes;
	public static String NoToAdd;
	public static String ArraySize;
	public static String Add;
	public static String Delete;
	public static String ProfibusConfigurator;
	public static String ProfibusConfigurator_with_PROFIsafe;
	public static String Profibus_Diagnostics;
	public static String EnableDiagnostics;
	public static String ByteStringSectionTitle;
	public static String ByteStringSectionDescription;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
		// Runs after initializeMessages, so it overrides any bundle text for this key and the
		// description is always empty; placed before that call, it would be overwritten by the
		// loaded value.
		ConfigurationAndSettingDesc = "";
	}

	/**
	 * Holds only static text, so no instances are needed.
	 */
	private PluginTexts() {
	}
}
