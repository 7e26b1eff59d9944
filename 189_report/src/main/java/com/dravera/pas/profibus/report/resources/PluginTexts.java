/*
 * Holds the localized strings for the Profibus report as public static fields, filled once through
 * Eclipse NLS. The static initializer binds each field to the key of the same name in the "plugin"
 * properties bundle when the class is first loaded. Report providers then read the fields
 * directly, so renaming a field needs a matching change to the properties key.
 */
package com.dravera.pas.profibus.report.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {
	/**
	 * Base name of the properties bundle; NLS looks it up through this class's class loader, so it
	 * refers to plugin.properties at the bundle root.
	 */
	private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$

	public static String PASReport_Device;
	public static String PASReport_ByteOrder;
	public static String PASReport_BigEndian;
	public static String PASReport_LittleEndian;
	public static String PASReport_DiagnosticsEnabled;
	public static String PASReport_CycleTime;
	public static String PASReport_Slot;
	public static String PASReport_SubSlot;
	public static String PASReport_DisplayName;
	public static String PASReport_Config;
	public static String PASReport_Description;
	public static String PASReport_Comment;
	public static String PASReport_PSS4000ModuleSize;
	public static String PASReport_PSS4000FailsafeModuleDefinition;
	public static String PASReport_FailsafeAddress;
	public static String PASReport_IpAddress;
	public static String PASReport_SerialNumber;
	public static String PASReport_NotApplicable;
	public static String PASReport_DeviceChecksum;
	public static String PASReport_I;
	public static String PASReport_O;
	public static String PASReport_HeadModule;
	public static String Profibus_Report_Provider_Name;
	public static String PASReport_DataType;
	public static String ProfibusPASReport_ConfiguredModules;
	public static String PASReport_ActivateDiagnostics;

	public static String ProfibusPASReport_SendData;
	public static String ProfibusPASReport_ReceiveData;
	public static String ProfibusPASReport_BytesRequired;
	public static String ProfibusPASReport_BytesAvailable;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	/**
	 * Only static fields are used, so instances are never created.
	 */
	private PluginTexts() {
	}
}
