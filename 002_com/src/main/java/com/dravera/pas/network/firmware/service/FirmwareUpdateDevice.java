/*
 * Holds one device's part in a firmware update: its name, the package path, and the outcome
 * reported back. The overall Response and the DetailedResponse both start as Pending. Numeric
 * codes from a response message are turned into these values by their position in the enum
 * declarations. dmId derives the device manager identifier used to address the device.
 */
package com.dravera.pas.network.firmware.service;

import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;

import java.io.UnsupportedEncodingException;

public class FirmwareUpdateDevice
{
	/**
	 * Declaration order is the wire mapping used by setDetailedResponse, so inserting or
	 * reordering constants changes what each code means.
	 */
	public enum DetailedResponse
	{
		/**
		 * OK and Pending carry empty text because neither describes a failure.
		 */
		OK(""),
		InitDownloadFailed(PluginTexts.FirmwareUpdate_detailedResponse_InitDownloadFailed),
		RebootRequestFailed(PluginTexts.FirmwareUpdate_detailedResponse_RebootRequestFailed),
		RebootResponseError(PluginTexts.FirmwareUpdate_detailedResponse_RebootResponseError),
		TimerError(PluginTexts.FirmwareUpdate_detailedResponse_TimerError),
		DownloadRequestFailed(PluginTexts.FirmwareUpdate_detailedResponse_DownloadRequestFailed),
		DownloadRequestTimeout(PluginTexts.FirmwareUpdate_detailedResponse_DownloadRequestTimeout),
		DownloadResponseError(PluginTexts.FirmwareUpdate_detailedResponse_DownloadResponseError),
		FirmwareUpdateRequestFailed(PluginTexts.FirmwareUpdate_detailedResponse_FirmwareUpdateRequestFailed),
		FirmwareUpdateResponseError(PluginTexts.FirmwareUpdate_detailedResponse_FirmwareUpdateResponseError),
		VerificationRequestFailed(PluginTexts.FirmwareUpdate_detailedResponse_VerificationRequestFailed),
		VerificationVersionFailed(PluginTexts.FirmwareUpdate_detailedResponse_VerificationVersionFailed),
		VerificationTimeFailed(PluginTexts.FirmwareUpdate_detailedResponse_VerificationTimeFailed),
		VerificationRequestTimeout(PluginTexts.FirmwareUpdate_detailedResponse_VerificationRequestTimeout),
		WrongUsageOfMessages(PluginTexts.FirmwareUpdate_detailedResponse_WrongUsageOfMessages),
		Pending("");
		
        private String message;

        private DetailedResponse(String message) {
            this.message = message;
        }

        public String getDetailedMessage() {
            return message;
        }
    }
		
		/**
		 * Codes map by position: 0 Ok, 1 Error, 2 Timeout, 3 Pending.
		 */
		public enum Response
		{
			Ok(PluginTexts.FirmwareUpdate_Response_OK),
			Error(PluginTexts.FirmwareUpdate_Response_Error),
			Timeout(PluginTexts.FirmwareUpdate_Response_Timeout),
			Pending(PluginTexts.FirmwareUpdate_Response_Pending);
			
	        private String message;

	        private Response(String message)
	        {
	            this.message = message;
	        }

	        public String getMessage() {
	            return message;
	        }
	    }
		
		private String _deviceName;
		private String _firmwarePackagePath;
		private Response _response = Response.Pending;
		private DetailedResponse _detailedResponse = DetailedResponse.Pending;
		
	public FirmwareUpdateDevice(String deviceName, String firmwarePackagePath) {
		_deviceName = deviceName;
		_firmwarePackagePath = firmwarePackagePath;
	}

	public String getDeviceName() {
		return _deviceName;
	}
	
	public String getFirmwarePackagePath() {
		return _firmwarePackagePath;
	}
	
	/**
	 * Selects the constant at that index, so 0 gives OK and 1 InitDownloadFailed. The enum has 16
	 * constants, so a code of 16 or more leaves the current value unchanged and returns false.
	 */
	public boolean setDetailedResponse(int detailedResponseCode)
	{
		boolean set = false;
		if (detailedResponseCode < DetailedResponse.values().length)
		{
			_detailedResponse = DetailedResponse.values()[detailedResponseCode];
			set = true;
		}
		return set;
	}
	
	/**
	 * Same scheme as setDetailedResponse: code 2 gives Timeout, while 4 or more is rejected with
	 * false and the value is kept.
	 */
	public boolean setResponse(int responseCode) {
		boolean set = false;
		if (responseCode < Response.values().length)
		{
			_response = Response.values()[responseCode];
			set = true;
		}
		return set;
	}
	
	public String dmId()
	{
		try {
			// Takes the device manager id for the name, hashes it with MD5 and uppercases the hex,
			// so the result matches regardless of hex case.
			String dmId = MD5Calculator.toMD5HexStr(SspBuildSystemIdUtils.getDeviceManagerId(_deviceName)).toUpperCase();
			return dmId;
		} catch (UnsupportedEncodingException e) {
			// On an encoding failure the exception message is returned in place of an id, so
			// callers cannot tell the two apart by type.
			return e.getMessage();
		}
	}
	
	public DetailedResponse getDetailedResponse() {
		return _detailedResponse;
	}
	
	public Response getResponse() {
		return _response;
	}
	
}
