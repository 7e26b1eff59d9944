/*
 * Builds the JSON request that asks the firmware update comfort service to update a list of
 * devices, and reads that service's replies. The request is one Message with the request id, whose
 * single key holds an array with one object per device. Each object carries the device's manager
 * id and store id, both derived from the device name, plus its package path and the timestamp. The
 * reply readers parse the message contents again on every call. They log any JSON failure and
 * return a default value instead of throwing, and updateAllDevicesWithResponse writes result codes
 * back into the matching FirmwareUpdateDevice objects.
 */
package com.dravera.pas.network.firmware.json;

import com.dravera.pas.network.firmware.service.FirmwareUpdateDevice;
import com.dravera.pas.network.firmware.service.FirmwareUpdateResult;
import com.dravera.pas.network.firmware.utils.FirmwareNamingUtil;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Utility class for creating firmware update message requests
 */
public class FirmwareUpdateMessageUtil {

	/**
	 * Names used by the comfort service for progress and completion messages. The device response
	 * list name has the same value as
	 * FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_DEVICE_RESP_LIST.
	 */
	public final static String	COMFORT_MESSAGE_PROGRESS					= "CFirmwareUpdateComfortService::Progress";
	public final static String	COMFORT_MESSAGE_COMPLETE					= "CFirmwareUpdateComfortService::eFirmwareUpdateDeviceResponse";
	public final static String	COMFORT_MESSAGE_DEVICE_RESPONSE_LIST		= "para_fwUpdateDeviceResponseList";


	/**
	 * Every device gets the same fullSeconds and fractionSeconds. An empty list still yields a
	 * message, with an empty device array. The method returns null if any JSON step throws.
	 */
	public static IMessage createFirmwareUpdateMessage( List<FirmwareUpdateDevice> devicesToUpdate, int fullSeconds, int fractionSeconds ) {
		IMessage message = null;

		JSONStringer params = new JSONStringer();
		JSONArray arr = new JSONArray();
		JSONObject deviceItem;

		try {
			for ( FirmwareUpdateDevice device : devicesToUpdate ) {
				
				deviceItem = createFirmwareUpdateMessageDeviceItem(device, fullSeconds, fractionSeconds);
				arr.put( deviceItem );
			}

			// The stringer must be closed with endObject before it is handed to Message. The
			// result has the form {"para_fwUpdateDeviceArray":[ {...}, ... ]}.
			params.object().key( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_FIRMWARE_UPDATE_DEVICE_ARRAY ).value( arr ).endObject();
			message = new Message( FirmwareUpdateMessages.MSG_UPDATE_FIRMWARE_COMFORT_REQUEST, params );

		} catch ( JSONException e ) {
			ExceptionLogger.logException(e);
		}

		return message;

	}
	
	public static JSONObject createFirmwareUpdateMessageDeviceItem( FirmwareUpdateDevice device, int fullSeconds, int fractionSeconds ) throws JSONException {

		// Both ids are derived from the same device name, so a device without a usable name
		// produces an item with unusable ids.
		String destinationName = FirmwareNamingUtil.getDeviceDeviceManagerId( device.getDeviceName() );
		String projectServerId = FirmwareNamingUtil.getDeviceProjectStoreId( device.getDeviceName() );
		
		JSONObject deviceDetails = new JSONObject();

		deviceDetails.put( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_DESTINATION_NAME, destinationName );
		deviceDetails.put( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_PACKAGE_NAME, device.getFirmwarePackagePath() );
		deviceDetails.put( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_PROJECT_SERVER_NAME, projectServerId );
		deviceDetails.put( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_SSP_TIME_FULL_SECONDS, fullSeconds );
		deviceDetails.put( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_REQUEST_SSP_TIME_SECOND_FRACTIONS, fractionSeconds );

		return deviceDetails;

	}
	
	/**
	 * Returns the TraceMsgID value from the contents. It returns an empty string if the contents
	 * are not a JSON object or if the key is missing, which getString reports by throwing.
	 */
	public static String getMessageType (IMessage message) {
		
		JSONObject messageContent;
		try {
			messageContent = new JSONObject (message.getContents());
			String messageTraceId = messageContent.getString("TraceMsgID");
			return messageTraceId;
			
		} catch ( JSONException jsonEx ) {
			ExceptionLogger.logException(jsonEx);
		}
		
		return "";
		
	}
	
	/**
	 * Reads para_progress as a string, with an empty string on the same parse or missing-key
	 * failures.
	 */
	public static String getProgressPhaseString( IMessage message ) {
		
		JSONObject messageContent;
		try {
			messageContent = new JSONObject( message.getContents() );
			String phase = messageContent.getString( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_PROGRESS );
			return phase;
			
		} catch ( JSONException jsonEx ) {
			ExceptionLogger.logException(jsonEx);
		}
		
		return "";
		
	}
	
	/**
	 * On failure this returns the ordinal of Pending. A caller therefore cannot tell unreadable
	 * contents from a genuine pending result whose code equals that ordinal.
	 */
	public static int getOverallCompletionCode( IMessage message ) {
		
		JSONObject messageContent;
		try {
			messageContent = new JSONObject( message.getContents() );
			int overallResult = messageContent.getInt( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_RESP_OVERALL_RESULT );
			return overallResult;
			
		} catch ( JSONException jsonEx ) {
			ExceptionLogger.logException(jsonEx);
		}
		
		return FirmwareUpdateResult.Pending.ordinal();
		
	}
	
	/**
	 * Devices are matched by device-manager id, and the first match wins. Devices absent from the
	 * reply keep their previous response values.
	 */
	public static void updateAllDevicesWithResponse( IMessage message, List<FirmwareUpdateDevice> allDevices ) {
		
		JSONObject messageContent;
		try {
			messageContent = new JSONObject( message.getContents() );
			
			JSONArray devicesResponse = messageContent.getJSONArray( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_DEVICE_RESP_LIST );
			// A JSONException on any entry ends the whole loop. Devices updated from earlier
			// entries keep their new codes, and later entries are skipped.
			for ( int i = 0; i < devicesResponse.length(); i++ ) {
				
				JSONObject jsonDevice = devicesResponse.getJSONObject( i );
				
				int detailedResultCode = jsonDevice.getInt( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_RESP_DETAILED_RESULT_DEVICE );
				int resultCode = jsonDevice.getInt( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_RESP_RESULT_DEVICE );
				
				String dmId = jsonDevice.getString( FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_COMFORT_RESP_DEVICEMANAGER_ID );
				
				Optional<FirmwareUpdateDevice> deviceResult = allDevices.stream().filter( d -> d.dmId().equals( dmId ) ).findFirst();
				
				if ( deviceResult.isPresent() ) {
					FirmwareUpdateDevice device = deviceResult.get();
					device.setResponse( resultCode );
					device.setDetailedResponse( detailedResultCode );
				}
				else {
					// A reply for an unknown dmId is only logged; no device is changed.
					PlatformCorePlugin.getLogger(FirmwareUpdateMessageUtil.class).error("Unable to locate device for result, dmId: " + dmId );
				}
				
				
			}
			
		} catch ( JSONException jsonEx ) {
			ExceptionLogger.logException(jsonEx);
		}
		
	}

}
