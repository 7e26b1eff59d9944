/*
 * Asks the runtime to release the tool adapter instance and reports success as a boolean.
 * releaseTooladaptor sends a request with a new call ID through the TCP server, waits on the
 * future that handleResponse completes, and then releases the interaction from the server. A reply
 * of type response means success. Anything else, including a failed write, a null response, a
 * parse error or a timeout, yields false, and exceptions are logged with the runtime state instead
 * of being thrown.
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
 * Interaction to release the tooladapter, or rather the tool adapter instance in the runtime.
 */
public class ReleaseTooladapterInteraction extends TooladapterInteraction {

	/**
	 * Release result; only the first completion takes effect.
	 */
	CompletableFuture<Boolean> _futureResponse = new CompletableFuture<Boolean>();

	public ReleaseTooladapterInteraction(TooladapterMessageRequests tooladapterServiceMessages,
			TooladapterTcpServer tooladapterServer, ITooladapterServiceProvider tooladapterServiceProvider) {
		super(tooladapterServiceMessages, tooladapterServer, tooladapterServiceProvider);
	}

	/**
	 * Does the release tooladapter call. In case of error logging messages are
	 * written.
	 * @return True in case of success else false.
	 */
	public boolean releaseTooladaptor() {
		try {
			_callId = TooladapterCallId.next();
			_request = _tooladapterServiceMessages.createReleaseTooladapterMessageRequest(_callId);
			boolean written = _tooladapterServer.write(this);
			// No wait when the write failed; otherwise the call waits up to TIMEOUTSECONDS.
			boolean released = written && _futureResponse.get(TooladapterInteraction.TIMEOUTSECONDS, TimeUnit.SECONDS);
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
			// Completes with false only if no result has been set yet.
			if (!_futureResponse.isDone())
				_futureResponse.complete(released);
			return;
		}
		try {
			switch (TooladaptorMessageResponseParser.getResponseType(response)) {
			// An exception reply is logged and leaves the result false.
			case "exception":
				String exception = TooladaptorMessageResponseParser.getExceptionMessage(response);
				getLogger().error(exception);
				break;
			case "response":
				released = true;
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
		} finally {
			// Runs on every path past the null check, so the waiting caller is always released.
			_futureResponse.complete(released);			
		}
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ReleaseTooladapterInteraction.class);
	}
}
