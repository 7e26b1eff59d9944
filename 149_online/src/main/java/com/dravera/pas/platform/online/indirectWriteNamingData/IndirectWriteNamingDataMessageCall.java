/*
 * Sends the write command, carrying the entry's offline naming and network values, and blocks
 * until the listener counts down the latch or 11 seconds pass. Failures are handled as in the read
 * call: a non-zero send result becomes PAS_REQUEST_FAILED. An interruption or a JSON error is
 * recorded in the response and then raised as a RuntimeException.
 */
package com.dravera.pas.platform.online.indirectWriteNamingData;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;
import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONStringer;

public class IndirectWriteNamingDataMessageCall {
	IService _service;
	CountDownLatch _latch;
	IndirectWriteNamingDataInfo _info;
	IndirectDownloadResponse _response;

	IndirectWriteNamingDataMessageCall(IService service,
			CountDownLatch latch, IndirectWriteNamingDataInfo info,
			IndirectDownloadResponse response) {
		_service = service;
		_latch = latch;
		_info = info;
		_response = response;

	}

	public void sendAndWait() {
		DeviceSyncTableEntry deviceSyncInfo = _info.getDeviceSyncTableEntry();
		try {

			JSONStringer params = new JSONStringer();
			// The keys are those the read listener parses, plus para_RootFolder. The values come
			// from the offline side of the entry, and para_DeviceDHCP carries the boolean from
			// getDhcp.
			params.object().key("para_RootFolder")
					.value(_info.getDeviceProjectRoot())
					.key("para_DeviceName")
					.value(deviceSyncInfo.getOfflineDeviceName())
					.key("para_DeviceIP")
					.value(deviceSyncInfo.getOfflineDeviceIP())
					.key("para_DeviceNetMask")
					.value(deviceSyncInfo.getOfflineSubnetMask())
					.key("para_DeviceGateway")
					.value(deviceSyncInfo.getOfflineGateway())
					.key("para_DeviceDHCP")
					.value(deviceSyncInfo.getDhcp())
					.key("para_DeviceDNS1")
					.value(deviceSyncInfo.getDnsFirst())
					.key("para_DeviceDNS2")
					.value(deviceSyncInfo.getDnsSecond())
					.key("para_Ordernumber")
					.value(deviceSyncInfo.getOfflineOrderNo())
					.key("para_ProductType")
					.value(deviceSyncInfo.getOfflineProductType())
					.endObject();

			// command 2: write naming data
			IMessage message = new Message(2,
					params);

			// The request ID must be set before send, since the listener drops any reply whose
			// request ID differs from this one.
			_response.setRequestId(message.getRequestID());

			IMessage returnValue = _service.send(message);

			if (returnValue.getID() != 0) {
				_response
						.setResponse(
								IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal(),
								IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal());
			} else {
				// The await result is ignored. When no reply comes within 11 seconds, the method
				// returns and the response keeps its earlier status, which the manager then
				// compares with SERVICE_OK.
				_latch.await(11L,TimeUnit.SECONDS);
			}

		} catch (InterruptedException e) {
			// An interrupted wait is recorded as PAS_REQUEST_TIMEOUT. The exception then passes
			// through the manager's finally block, which releases the service.
			ExceptionLogger.logException(e);

			_response
					.setResponse(
							IndirectDownloadResponse.Response.PAS_REQUEST_TIMEOUT.ordinal(),
							IndirectDownloadResponse.Response.PAS_REQUEST_TIMEOUT.ordinal());
			throw new RuntimeException();

		} catch (JSONException e) {
			ExceptionLogger.logException(e);

			_response
					.setResponse(
							IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal(),
							IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal());
			throw new RuntimeException();
		}

	}

}
