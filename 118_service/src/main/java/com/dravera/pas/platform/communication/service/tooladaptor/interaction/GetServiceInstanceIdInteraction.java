/*
 * Looks up the runtime's service instance ID for a service ID over the tool adapter TCP server.
 * getServiceInstanceId sends a request with a new call ID and the service ID, then waits on an
 * Integer future that handleResponse fills from the parsed response. -1 means no usable answer: a
 * failed write, a null response, an exception reply, an unknown reply type or a JSON parse error.
 * A timeout, an interrupt or an error while building the request is logged with the runtime state
 * and rethrown.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.interaction;

import com.dravera.pas.platform.communication.service.tooladaptor.message.TooladapterMessageRequests;
import com.dravera.pas.platform.communication.service.tooladaptor.message.TooladaptorMessageResponseParser;
import com.dravera.pas.platform.communication.service.tooladaptor.service.ITooladapterServiceProvider;
import com.dravera.pas.platform.communication.service.tooladaptor.tcp.TooladapterTcpServer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;
import org.json.JSONException;

/**
 * Get the service instance id for a service id.
 */
public class GetServiceInstanceIdInteraction extends TooladapterInteraction {

	/**
	 * Filled with the instance ID or -1; the first completion wins.
	 */
	CompletableFuture<Integer> _futureResponse = new CompletableFuture<Integer>();

	public GetServiceInstanceIdInteraction(TooladapterMessageRequests tooladapterServiceMessages,
			TooladapterTcpServer tooladapterServer, ITooladapterServiceProvider tooladapterServiceProvider) {
		super(tooladapterServiceMessages, tooladapterServer, tooladapterServiceProvider);
	}

	/** Get the service instance id for the given service id.
	 * @param serviceId
	 * @return The service instance id. If the service is not known -1 is returned.
	 */
	public Integer getServiceInstanceId(int serviceId) {
		try {
			_callId = TooladapterCallId.next();
			_request = _tooladapterServiceMessages.createGetServiceInstanceIdRequest(_callId, serviceId);
			boolean written = _tooladapterServer.write(this);
			// Returns before waiting or releasing, and the caller gets -1 just as for an unknown
			// service.
			if (!written) {
				return -1;
			}
			// Blocks up to TIMEOUTSECONDS; the value can still be -1 if the runtime reported an
			// exception.
			Integer serviceInstanceId = _futureResponse.get(TooladapterInteraction.TIMEOUTSECONDS, TimeUnit.SECONDS);
			_tooladapterServer.releaseInteaction(getInteractionId());
			return serviceInstanceId;
		} catch (JSONException | InterruptedException | ExecutionException | TimeoutException e) {
			ExceptionLogger.logException(e);
			_tooladapterServiceProvider.logRuntimeState();
			throw new RuntimeException(e);
		}
	}

	@Override
	public void handleResponse(String response) {
		// The default -1 stays on every path that does not parse a reply of type response.
		int serviceInstanceId = -1;
		// no response received
		if (response == null) {
			if (!_futureResponse.isDone())
				_futureResponse.complete(serviceInstanceId);
			return;
		}
		try {
			switch (TooladaptorMessageResponseParser.getResponseType(response)) {
			case "exception":
				String data = TooladaptorMessageResponseParser.getExceptionMessage(response);
				getLogger().error(data);
				break;
			case "response":
				// Only this branch changes the result; for example, a reply naming instance 7
				// completes the future with 7.
				serviceInstanceId = TooladaptorMessageResponseParser.getServiceInstanceID(response);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
		} finally {
			// Completes even after a JSON error, in which case the value is -1.
			_futureResponse.complete(serviceInstanceId);			
		}
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(GetServiceInstanceIdInteraction.class);
	}
}
