/*
 * Reads one scripted event from its JSON config and holds the message and the delay until the mock
 * delivers it.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One scripted event of a mock interaction: the message to deliver, configured like the request
 * and reply ({"Message": {"ID": .., "Content": {..}}}), and an optional "Delay" in milliseconds
 * before it is delivered.
 */
public class MockEvent {

	private Message _msg;
	private long _delay;

	public MockEvent(JSONObject config, int requestId) throws JSONException {
		JSONObject jsonMsg = config.getJSONObject(MockProvider.MSG);
		// The event carries the request id passed in, so it is routed like a real event of that
		// request. A missing Message or ID, or a Content that is not an object, throws
		// JSONException.
		_msg = new Message(jsonMsg.getInt(MockProvider.ID), requestId,
				jsonMsg.getJSONObject(MockProvider.CONTENT).toString());
		// A missing Delay means the event is delivered without waiting.
		_delay = config.optLong(MockProvider.DELAY, 0L);
	}

	public Message getMsg() {
		return _msg;
	}

	/**
	 * @return the wait in milliseconds before the event is delivered, 0 for none
	 */
	public long getDelay() {
		return _delay;
	}
}
