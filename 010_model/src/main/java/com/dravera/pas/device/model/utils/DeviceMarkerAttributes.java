package com.dravera.pas.device.model.utils;

/**
 * DeviceMarkerAttributes
 * This class provides constants to support markers definitions for devices and their attached resouces
 */
public class DeviceMarkerAttributes {

	/* The device Problem Marker ID. */
	public static final String DEVICE_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.deviceProblemMarker";

	/* The device Invalid Problem Marker ID. */
	public static final String DEVICE_INVALID_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.invalidDeviceProblemMarker";

	/* The OPC-UA device Invalid Problem marker ID. */
	public static final String DEVICE_OPC_UA_INVALID_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.invalidOPCUADeviceProblemMarker";
	
	/* The OPC-UA array device connection Invalid access types marker ID. */
	public static final String DEVICE_OPC_UA_INVALID_ARRAY_ACCESS_TYPE_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.invalidArrayAccessOPCUADeviceProblemMarker";
	
	/* The OPC-UA marker ID for device firmware that does not support read-only access. */
	public static final String DEVICE_OPC_UA_INVALID_DEVICE_FIRMWARE_FOR_READ_ONLY_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.deviceFirmwareDoesNotSupportReadOnlyOpcMarker";
	
	/* The OPC classic device Invalid Problem marker ID. */
	public static final String DEVICE_OPC_CLASSIC_INVALID_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.invalidOPCClassicDeviceProblemMarker";

	/* The Missing Settings Problem Marker ID. */
	public static final String MISSING_DEVICE_SETTINGS_PROBLEM_VIEW_MARKER = "com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker";
	
	/* The device mutually exclusive error Marker ID. */
	public static final String DEVICE_MUTUAL_EXCLUSIVE_ERROR = "com.dravera.pas.device.logic.deviceMutExProblemMarker";
	
	/* The device bind to SD card error Marker ID. */
	public static final String DEVICE_BIND_TO_SD_CARD_ERROR = "com.dravera.pas.device.logic.deviceBindToSdCardMarker";
	
	/* The Key to retrieve the name of the device. */
	public static final String DEVICE_NAME = "DEVICE_NAME";


	/** The domain attribute of problems related to devices. */
	public static final String DEVICE_MARKER_DOMAIN = "DEVICE";
	
	/** The feature, that is required to model a reference for a problem. */
	public static final String PROBLEM_FEATURE = "PROBLEM_FEATURE";

	
}
