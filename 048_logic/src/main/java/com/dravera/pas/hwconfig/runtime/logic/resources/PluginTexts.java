/*
 * Holds the build and hardware-configuration message texts as public static strings, which NLS
 * fills once from the "plugin" properties bundle when the class is first initialized.
 */
package com.dravera.pas.hwconfig.runtime.logic.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Defines application specific texts.
 * 
 */
public class PluginTexts extends NLS {

	/** The bundle name. */
	private static final String BUNDLE_NAME = "plugin";

	/**
	 * NLS assigns each value by matching a field name exactly to a key in the bundle, so renaming
	 * a field without also renaming its key leaves that field without its text.
	 */
	public static String BUILD_ERROR_INCORRECT_DDT;
	public static String BUILD_ERROR_TOO_MANY_ENTITIES;
	public static String BUILD_ERROR_HARDWARE_CONFIGURATION_INVALID;
	public static String BUILD_ERROR_HARDWARE_CONFIGURATION_INVALID_NO_IO;
	public static String BUILD_ERROR_FILE_CORRUPTION;
	public static String BUILD_ERROR_UNEXPECTED_CASE;
	public static String BUILD_RUNTIME_MESSAGE;
	public static String HWCONFIG_FS_CONSISTENCY_RANGE_NAME;
	public static String HWCONFIG_ST_CONSISTENCY_RANGE_NAME;
	public static String HWCONFIG_FS_PVM_CONSISTENCY_RANGE_NAME;
	public static String HWCONFIG_FSTASK_BUILD_MESSAGE;
	public static String HWCONFIG_FSTASK_BUILD_MESSAGE_MAX;
	public static String HWCONFIG_FSTASK_BUILD_MESSAGE_MIN;
	public static String HWCONFIG_STTASK_BUILD_MESSAGE;
	public static String HWCONFIG_STTASK_BUILD_MESSAGE_MAX;
	public static String HWCONFIG_STTASK_BUILD_MESSAGE_MIN;
	public static String HWConfig_CycleTime_30_Warning;
	public static String HWConfig_CycleTime_30_Warning_Suppressed;
	public static String DeviceErrorMarker_BindToSdCard;

	public static String BUILD_ERROR_RAIL_DEVICES_NOT_SUPPORTED;

	static {
		// Runs during class initialization, so the fields are filled before any caller can read
		// them; without this call every field would stay null.
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	/***********************************************************************
	 * constructors
	 ***********************************************************************/
	/**
	 * Constructor.
	 */
	private PluginTexts() {}
}
