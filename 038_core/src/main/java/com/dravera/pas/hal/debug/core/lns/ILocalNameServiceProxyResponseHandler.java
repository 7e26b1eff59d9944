package com.dravera.pas.hal.debug.core.lns;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;

import java.util.List;

/**
 * Is told by the {@link LocalNameServiceProxy} about the outcome of its access information
 * requests.
 */
public interface ILocalNameServiceProxyResponseHandler {

	/**
	 * A request failed.
	 * 
	 * @param requestId the id of the failed request
	 * @param userMsg the message to show to the user
	 * @param logMsg the message for the log
	 * @param errorCode the error code
	 */
	public void handleError(Integer requestId, String userMsg, String logMsg, OnlineErrorCodes errorCode);

	/**
	 * The LNS answered a request.
	 * 
	 * @param requestId the id of the answered request
	 * @param accessInformation one entry per requested variable, in the order of the request
	 */
	public void handleLocalNameServiceResponse(Integer requestId, List<AccessInformation> accessInformation);
}
