/*
 * Key names and numeric ids used when building and reading messages for the firmware update
 * comfort service. The request keys are written by FirmwareUpdateMessageUtil, and the response
 * keys are what it reads back.
 */
package com.dravera.pas.network.firmware.json;

/**
 * Constants class for json values necessary to perform a firmware update call.<br>
 */
public class FirmwareUpdateMessages {

	/**
	 * Hexadecimal 0x0010, which is 16 in decimal.
	 */
	public final static int ID_SERVICE				= 0x0010;

	/**
	 * The request id and both event ids below all have the value 1, so this number alone does not
	 * tell the message kinds apart.
	 */
	public final static int MSG_UPDATE_FIRMWARE_COMFORT_REQUEST = 1;
	/**
	 * The top-level request key; its value is the array of per-device objects that use the five
	 * keys that follow.
	 */
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_FIRMWARE_UPDATE_DEVICE_ARRAY = "para_fwUpdateDeviceArray";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_DESTINATION_NAME = "para_destName";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_PACKAGE_NAME = "para_fwPackagePath";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_PROJECT_SERVER_NAME = "para_psvName";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_SSP_TIME_FULL_SECONDS = "para_fullSeconds";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_SSP_TIME_SECOND_FRACTIONS = "para_fractionSeconds";
	
	public final static int EVENT_UPDATE_FIRMWARE_COMFORT_PROGRESS = 1;
	/**
	 * Key read as a string by FirmwareUpdateMessageUtil.getProgressPhaseString.
	 */
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_PROGRESS = "para_progress";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_PROGRESS_CURRENT_PHASE = "para_progressCurrent";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_PROGRESS_MAX_COUNT_PHASE = "para_progressMax";
	
	public final static int EVENT_UPDATE_FIRMWARE_COMFORT_RESPONSE = 1;
	/**
	 * The overall result is read as an int. The list entries carry the per-device result, the
	 * detailed result and the dmID, and that dmID is used to find the matching device.
	 */
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_RESP_OVERALL_RESULT = "para_overallResult";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_DEVICE_RESP_LIST = "para_fwUpdateDeviceResponseList";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_RESP_DEVICE_RESPONSE = "para_deviceResponse";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_RESP_DEVICEMANAGER_ID = "para_dmID";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_RESP_RESULT_DEVICE = "para_resultDevice";
	public final static String PARAM_UPDATE_FIRMWARE_COMFORT_RESP_DETAILED_RESULT_DEVICE = "para_detailedResultDevice";

}
