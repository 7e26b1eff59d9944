package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageUtils {
	
	/** 
	 * Helper method that reads the trace id from a JSON message.
	 *   
	 * @param message
	 *            The message whose contents are parsed
	 * 
	 * @return Empty string if the TraceID is not found
	 */
	public static String traceIdFromMessage(IMessage message) {
		// Returns an empty string when the contents are not JSON or lack TraceMsgID; the exception
		// is only logged.
		String traceId = "";
		String jsonString = message.getContents();
		JSONObject jobj;
		try {
			jobj = new JSONObject(jsonString);
			traceId = jobj.getString("TraceMsgID");
		} catch (JSONException jsonEx) {
			ExceptionLogger.logException(jsonEx);
		}

		return traceId;
	}
}
