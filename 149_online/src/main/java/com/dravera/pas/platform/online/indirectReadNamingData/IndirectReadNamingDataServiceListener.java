/*
 * Handles service messages for the read command. It accepts only command 1 with the request ID
 * stored in the shared response, parses the JSON contents, and then counts down the latch the
 * message call waits on. When the device status is not an error, the device's naming and network
 * values are copied into the info object's entry as online values. A wrong trace ID or malformed
 * JSON gives SERVICE_ERROR with PAS_RESPONSE_MALFORMED.
 */
package com.dravera.pas.platform.online.indirectReadNamingData;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.MessageUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;
import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class IndirectReadNamingDataServiceListener implements IListener {
	private CountDownLatch _responseLatch;
	private IndirectReadNamingDataResponse _response;
	private IndirectReadNamingDataInfo _info;

	IndirectReadNamingDataServiceListener(CountDownLatch responseLatch,
			IndirectReadNamingDataResponse response, IndirectReadNamingDataInfo info) {
		_responseLatch = responseLatch;
		_response = response;
		_info = info;
	}

	@Override
	public void receive(IMessage message) {
		// command 1: read naming data
		if (message.getID() == 1
				&& message.getRequestID() == _response.getRequestId())
		{
			// This is reached only for the matching request. Any other message, including replies
			// to other requests on the same service, is ignored and leaves the latch untouched.
			String messageType = MessageUtils.traceIdFromMessage(message);
			if (messageType
					.equals(IndirectReadNamingDataMessages.RESULT_TRACE_ID)) {
				// deviceResponseFromMessage returns this same _response object, so the instance
				// held by the manager and the message call is the one updated.
				_response = deviceResponseFromMessage(message);

			} else {
				_response.setResponse(IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(),
						IndirectDownloadResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());
			}

			// The latch is counted down for both a parsed reply and a malformed one, so the
			// waiting call wakes either way.
			_responseLatch.countDown();

		}
	}

	public IndirectReadNamingDataResponse deviceResponseFromMessage(IMessage message) {
		try {

			JSONObject jobj = new JSONObject(message.getContents());

			int status = jobj.getInt("para_Status");
			int detailedStatus = jobj.getInt("para_DetailedStatus");

			_response.setResponse(status, detailedStatus);

			// Naming fields are read only after a non-error status. If one of them is missing,
			// getString throws after setResponse has already run, and the catch overwrites the
			// device status with the malformed codes. Fields set before the missing one stay
			// written.
			if (!_response.response().isError()) {
				DeviceSyncTableEntry deviceSyncTableEntry = _info
						.getDeviceSyncTableEntry();
				deviceSyncTableEntry.setOnlineDeviceName(jobj.getString("para_DeviceName"));
				deviceSyncTableEntry.setOnlineDeviceIP(jobj.getString("para_DeviceIP"));
				deviceSyncTableEntry.setOnlineSubnetMask(jobj.getString("para_DeviceNetMask"));
				deviceSyncTableEntry.setOnlineGateway(jobj.getString("para_DeviceGateway"));
				deviceSyncTableEntry.setDhcp(jobj.getBoolean("para_DeviceDHCP"));
				deviceSyncTableEntry.setDnsFirst(jobj.getString("para_DeviceDNS1"));
				deviceSyncTableEntry.setDnsSecond(jobj.getString("para_DeviceDNS2"));
				deviceSyncTableEntry.setOnlineOrderNo(jobj.getString("para_Ordernumber"));
				deviceSyncTableEntry.setOnlineProductType(jobj.getString("para_ProductType"));
			}
			return _response;
			
		} catch (JSONException jsonEx) {
			ExceptionLogger.logException(jsonEx);

			_response.setResponse(IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(),
					IndirectDownloadResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());

			return _response;
		}
	}
}
