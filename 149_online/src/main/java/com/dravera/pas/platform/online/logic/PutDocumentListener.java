/*
 * Turns replies to the put-document request into a state on the shared JSONResult and counts down
 * the latch that PutDocumentCall.run waits on.
 */
package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class PutDocumentListener implements IListener {
	private CountDownLatch _latch;
	private JSONResult _result;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(PutDocumentListener.class);
	}

	public PutDocumentListener(CountDownLatch latch, JSONResult result) {
		_latch = latch;
		_result = result;
	}

	/**
	 * Synchronized so concurrent deliveries set the result and count down the latch one at a time;
	 * any message ID other than 5 is logged and treated as failure.
	 */
	public synchronized void receive(IMessage message) {
		switch (message.getID()) {
			case 5 :
				// receive message is JSON object.
				try {

					// If the content fails to parse, a log entry is written, the result is marked
					// as failed and the latch is counted down.
					JSONObject jobj = new JSONObject(message.getContents());

					String respDestination = jobj.getString("para_resp_destination");
					getLogger().debug("PutDocument Resp Destination : " + respDestination);

					String respStatus = jobj.getString("para_resp_status");
					getLogger().debug("PutDocument Resp status : " + respStatus);

					// Status 0 is success; status 3 with detailed status 11 also ends as success,
					// while status 3 with detailed status 4 sets FAILURE.
					int result = Integer.parseInt(respStatus);
					if (result != 0) {
						// a detailed status of 11 still counts as success
						String respDetailedStatus = jobj.getString("para_resp_detailedStatus");
						int detailedResult = Integer.parseInt(respDetailedStatus);
						if (detailedResult != 11) {
							getLogger().debug("PutDocument Resp detailed status : " + respDetailedStatus);

							_result.setState(JSONResult.State.FAILURE);

							_latch.countDown();

							break;
						}
					}

					// message detailed status
					String respDetailedStatus = jobj.getString("para_resp_detailedStatus");
					getLogger().debug("PutDocument Resp detailed status : " + respDetailedStatus);

					// Reached when status is 0 or detailed status is 11.
					_result.setState(JSONResult.State.SUCCESS);

					_latch.countDown();

				} catch (JSONException jsonEx) {
					ExceptionLogger.logException(jsonEx);
					getLogger().error(jsonEx.getMessage(), jsonEx);

					// Content that is not valid JSON, or lacks one of the keys read above, ends
					// here as a failure.
					_result.setState(JSONResult.State.FAILURE);

					_latch.countDown();
				}
				break;
			default :
				getLogger().trace(message.getID() + " :: " + message.getContents());

				_result.setState(JSONResult.State.FAILURE);

				_latch.countDown();
		}
	}
}
