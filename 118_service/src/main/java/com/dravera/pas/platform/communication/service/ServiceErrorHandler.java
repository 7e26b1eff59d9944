/*
 * Wraps an IService so that every send is checked. A missing reply, or a reply id other than 0,
 * becomes a ServiceException whose text names the service, the request, the code and any error
 * text from the reply.
 */
package com.dravera.pas.platform.communication.service;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request on a service and turns a rejected or failed reply into a ServiceException, so
 * callers handle errors in one place instead of checking each reply id.
 */
public class ServiceErrorHandler {

	private final IService _service;

	public ServiceErrorHandler(IService service) {
		_service = service;
	}

	/**
	 * Sends the message; the events of the request go to the listener.
	 * 
	 * @return the reply, whose id is 0
	 * @throws ServiceException
	 *             if the service gave no reply or a reply id other than 0
	 */
	public IMessage sendMessage(IMessage message, IListener listener) throws ServiceException {
		IMessage reply = _service.send(message, listener);
		if (reply == null) {
			throw new ServiceException("Service " + _service.getId() + " gave no reply to request "
					+ message.getRequestID());
		}
		if (reply.getID() != 0) {
			// For example, service 7 answering request 17 with code 3 and contents {"Error":"bad
			// id"} gives "Service 7 rejected request 17 with code 3: The service does not know the
			// message (bad id)". A code such as 2 gets the UNKNOWN text.
			StringBuilder text = new StringBuilder().append("Service ").append(_service.getId())
					.append(" rejected request ").append(message.getRequestID()).append(" with code ")
					.append(reply.getID()).append(": ")
					.append(CommonReturnCodes.codeFactory(reply.getID()).getCodeComment());
			String error = errorText(reply.getContents());
			// Empty contents fail to parse and come back as an empty error text, so no parentheses
			// are added.
			if (error.length() > 0) {
				text.append(" (").append(error).append(")");
			}
			throw new ServiceException(text.toString());
		}
		return reply;
	}

	/**
	 * The "Error" entry of a failure reply, the contents themselves when they are not JSON.
	 */
	private static String errorText(String contents) {
		try {
			// A JSON object without an "Error" entry yields the whole contents.
			return new JSONObject(contents).optString("Error", contents);
		} catch (JSONException e) {
			return contents;
		}
	}
}
