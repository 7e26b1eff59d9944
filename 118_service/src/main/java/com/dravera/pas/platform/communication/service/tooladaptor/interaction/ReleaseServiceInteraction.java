/*
 * Releases one service instance in the runtime over the tool adapter TCP server. The instance ID
 * is fixed at construction. releaseService sends a release request with a new call ID, waits up to
 * TIMEOUTSECONDS on a future that handleResponse completes, and then releases the interaction from
 * the server. Success means the runtime sent a reply of type response. An exception reply, an
 * unknown type, a null response, a parse error, a timeout or a failed write all give false, and
 * the failures are logged.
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
 * Interaction to release a service.
 */
public class ReleaseServiceInteraction extends TooladapterInteraction {

	CompletableFuture<Boolean> _futureResponse = new CompletableFuture<Boolean>();
	/**
	 * Instance to release; it is set once in the constructor and goes into every request this
	 * object builds.
	 */
	int _serviceInstanceId;

	/** 
	 * Creates an interaction to release a service.
	 * @param serviceInstanceId The service instance id.
	 */
	public ReleaseServiceInteraction(TooladapterMessageRequests tooladapterServiceMessages,
			TooladapterTcpServer tooladapterServer, int serviceInstanceId, ITooladapterServiceProvider tooladapterServiceProvider) {
		super(tooladapterServiceMessages, tooladapterServer, tooladapterServiceProvider);
		_serviceInstanceId = serviceInstanceId;
	}

	/** Does the release service call. In case of error logging messages are written.
	 * @return True in case of success else false.
	 */
	public boolean releaseService() {
		try {
			_callId = TooladapterCallId.next();
			_request = _tooladapterServiceMessages.createReleaseServiceMessageRequest(_callId, _serviceInstanceId);
			boolean written = _tooladapterServer.write(this);
			// A failed write short-circuits to false without waiting.
			boolean released = written
					&& _futureResponse.get(TooladapterInteraction.TIMEOUTSECONDS, TimeUnit.SECONDS);
			_tooladapterServer.releaseInteaction(getInteractionId());
			return released;
		} catch (JSONException | InterruptedException | ExecutionException | TimeoutException e) {
			ExceptionLogger.logException(e);
			_tooladapterServiceProvider.logRuntimeState();
			return false;
		}
	}

	@Override
	public void handleResponse(String response) {
		boolean released = false;
		// no response received
		if (response == null) {
			// A null response settles the future only if nothing else has settled it yet.
			if (!_futureResponse.isDone())
				_futureResponse.complete(false);
			return;
		}
		try {
			switch (TooladaptorMessageResponseParser.getResponseType(response)) {
			case "exception":
				String exception = TooladaptorMessageResponseParser.getExceptionMessage(response);
				getLogger().error(exception);
				break;
			case "response":
				// Only the reply type is checked; the reply body is not read.
				released = true;
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
		} finally {
			// Always settles the future, so the waiting caller returns without running into the
			// timeout.
			_futureResponse.complete(released);			
		}
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ReleaseServiceInteraction.class);
	}
}
