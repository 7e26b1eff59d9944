/*
 * Builds and sends the read command for one root folder, then blocks the caller until the listener
 * counts down the shared latch or 11 seconds pass. A failed send, an interruption or a JSON error
 * is written into the shared response as a status code. The last two are also followed by a
 * RuntimeException.
 */
package com.dravera.pas.platform.online.indirectReadNamingData;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONStringer;

public class IndirectReadNamingDataMessageCall {
	IService _service;
	CountDownLatch _latch;
	IndirectReadNamingDataInfo _info;
	IndirectReadNamingDataResponse _response;

	IndirectReadNamingDataMessageCall(IService service, CountDownLatch latch,
			IndirectReadNamingDataInfo info,
			IndirectReadNamingDataResponse response) {
		_service = service;
		_latch = latch;
		_info = info;
		_response = response;
	}

	public void sendAndWait() {
		try {

			JSONStringer params = new JSONStringer();
			params.object().key("para_RootFolder")
					.value(_info.getDeviceProjectRoot()).endObject();

			// command 1: read naming data
			IMessage message = new Message(1, params);

			// The request ID is stored before sending because the listener matches replies against
			// it. If it were set after send, an early reply could be ignored.
			_response.setRequestId(message.getRequestID());

			IMessage returnValue = _service.send(message);

			// A non-zero ID in the send result counts as a failed send. Both codes are then set to
			// PAS_REQUEST_FAILED and the method returns without waiting.
			if (returnValue.getID() != 0) {
				_response
						.setResponse(
								IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal(),
								IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal());
			} else {
				// The boolean from await is not checked. If 11 seconds pass with no reply, the
				// method returns normally and the response keeps whatever status it held before.
				_latch.await(11L,
						TimeUnit.SECONDS);
			}

		} catch (InterruptedException e) {
			// An interrupted wait is recorded as PAS_REQUEST_TIMEOUT for both codes before the
			// exception is thrown.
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
