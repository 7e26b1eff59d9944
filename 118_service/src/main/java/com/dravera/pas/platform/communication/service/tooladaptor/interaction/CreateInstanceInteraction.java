/*
 * Asks the runtime to create and start the tool adapter instance and reports whether it answered
 * with a plain response. createAndStartInstance sends a request with a new call ID through the TCP
 * server, waits up to TIMEOUTSECONDS on the future that handleResponse completes, and releases the
 * interaction. Unlike the alive check, errors here are logged with the runtime state and rethrown
 * as RuntimeException, so callers see a timeout as an exception, not as false.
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

public class CreateInstanceInteraction extends TooladapterInteraction {

	/**
	 * Holds the creation result; only the first completion counts.
	 */
	CompletableFuture<Boolean> _futureResponse = new CompletableFuture<Boolean>();

	public CreateInstanceInteraction(TooladapterMessageRequests tooladapterServiceMessages,
			TooladapterTcpServer tooladapterServer, ITooladapterServiceProvider tooladapterServiceProvider) {
		super(tooladapterServiceMessages, tooladapterServer, tooladapterServiceProvider);
	}

	public boolean createAndStartInstance() {
		try {
			_callId = TooladapterCallId.next();
			_request = _tooladapterServiceMessages.createCreateTooladapterInstanceMessageRequest(_callId);
			boolean written = _tooladapterServer.write(this);
			// A failed write returns false without waiting; a successful write blocks until the
			// answer arrives or the timeout passes.
			boolean created = written ? _futureResponse.get(TooladapterInteraction.TIMEOUTSECONDS, TimeUnit.SECONDS) : written;
			_tooladapterServer.releaseInteaction(getInteractionId());
			return created;
		} catch (JSONException | InterruptedException | ExecutionException | TimeoutException e) {
			ExceptionLogger.logException(e);
			_tooladapterServiceProvider.logRuntimeState();
			// Wraps the checked failure, so callers must handle RuntimeException for timeouts,
			// interrupts and JSON errors.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void handleResponse(String response) {
		boolean success = false;
		// no response received
		if (response == null) {
			if (!_futureResponse.isDone())
				_futureResponse.complete(success);
			return;
		}
		try {
			// Any reply of type response counts as success; its content is not inspected.
			switch (TooladaptorMessageResponseParser.getResponseType(response)) {
			case "exception":
				String exception = TooladaptorMessageResponseParser.getExceptionMessage(response);
				getLogger().error(exception);
				break;
			case "response":
				success = true;
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
		} finally {
			// Always completes, so after any response arrives, even one that cannot be parsed, the
			// caller stops waiting before the timeout.
			_futureResponse.complete(success);			
		}
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(CreateInstanceInteraction.class);
	}
}
