/*
 * Matches replies to the write command by command 2 and the request ID in the shared response. It
 * records the device's status and detailed status, then counts down the latch the message call
 * waits on. Unlike the read listener, it reads only these two status fields.
 */
package com.dravera.pas.platform.online.indirectWriteNamingData;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.MessageUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class IndirectWriteNamingDataServiceListener implements IListener {
	private CountDownLatch _responseLatch;
	private IndirectDownloadResponse _response;

	IndirectWriteNamingDataServiceListener(CountDownLatch responseLatch,
			IndirectDownloadResponse response) {
		_responseLatch = responseLatch;
		_response = response;

	}

	@Override
	public void receive(IMessage message) {
		// command 2: write naming data
		if (message.getID() == 2
				&& message.getRequestID() == _response.getRequestId())
		{
			String messageType = MessageUtils.traceIdFromMessage(message);
			if (messageType
					.equals(IndirectWriteNamingDataMessages.RESULT_TRACE_ID)) {
				// The same response object comes back, so the manager's reference sees the parsed
				// status.
				_response = deviceResponseFromMessage(message);

			} else {
				_response.setResponse(IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(),
						IndirectDownloadResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());
			}

			// The latch is counted down whether the reply was parsed or marked malformed.
			_responseLatch.countDown();

		}
	}

	public IndirectDownloadResponse deviceResponseFromMessage(IMessage message) {
		try {

			JSONObject jobj = new JSONObject(message.getContents());

			int status = jobj.getInt("para_Status");
			int detailedStatus = jobj.getInt("para_DetailedStatus");

			_response.setResponse(status, detailedStatus);
			return _response;
			
		} catch (JSONException jsonEx) {
			// Contents that are not a JSON object, or a missing or non-integer status field, end
			// here as SERVICE_ERROR with PAS_RESPONSE_MALFORMED.
			ExceptionLogger.logException(jsonEx);

			_response.setResponse(IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(),
					IndirectDownloadResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());

			return _response;
		}
	}
}
