/*
 * Holds the localized strings used by the device API commands. When the class loads,
 * NLS.initializeMessages fills each public static String field from the properties bundle named
 * below. Each field is matched to the bundle key that has the same name, so renaming a field
 * requires renaming its key.
 */
package com.dravera.pas.device.integration.resources;

import org.eclipse.osgi.util.NLS;

public class Messages {

	/**
	 * Base name of the bundle, which is resolved to the messages properties files in this package.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.device.integration.resources.messages";

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	// ************* PASAPI *************************

	public static String PASAPI_CreateDevice_InvaliddeviceName;

	public static String PASAPI_CreateDevice_Invalidip;

	public static String PASAPI_CreateDevice_InvalidserialNumber;

	public static String PASAPI_AddDevice_NoActiveProject;

	public static String PASAPI_AddDevice_DeviceAlreadyExists;

	public static String PASAPI_AddDevice_OrderNumberDoesNotExist;

	public static String PASAPI_AddDevice_IncompatibleDevice;

	public static String PASAPI_AddDevice_Over128HeadModules;

	public static String PASAPI_AddDevice_Sucess_CreatedAndSNTPConfigured;

	public static String PASAPI_DeploymentFailure;

	public static String PASAPI_NoDeviceFound;

	public static String PASAPI_NoProgramFound;

	public static String PASAPI_Global_Variable_Rule_Broken;

	public static String PASAPI_Duplicate_Interval_Own_Task;

	public static String PASAPI_Gateway_Invalid;

	public static String PASAPI_Bind2Sd_Failed_Command;

	/**
	 * Used by the SNP scheduling command when executing its operation throws ExecutionException.
	 */
	public static String PASAPI_SetSnpSchedulingMode_Failed_Command;

	/**
	 * Bound with two arguments, the device name followed by the project name, when a device lookup
	 * finds nothing.
	 */
	public static String PASAPI_Bind2Sd_NoDeviceFound;
	public static String PASAPI_SubnetMask_Invalid;

}
