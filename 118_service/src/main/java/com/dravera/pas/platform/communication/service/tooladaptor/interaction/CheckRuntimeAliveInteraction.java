/*
 * Asks the runtime, over the tool adapter TCP server, whether it is alive and turns the answer
 * into a boolean. checkRuntimeAlive builds a request with a fresh call ID, writes this interaction
 * to the server and blocks on a future. handleResponse completes that future from the response, or
 * with false when no response came, and the interaction is then released from the server. Any
 * failure, including a timeout, is logged together with the runtime state and reported as false.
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
 * An interaction to check if the runtime is still alive by sending a check runtime alive message.
 */
public class CheckRuntimeAliveInteraction extends TooladapterInteraction {

	/**
	 * Only the first completion takes effect, so handleResponse can call complete on several paths
	 * without overwriting an earlier result.
	 */
	CompletableFuture<Boolean> _futureResponse = new CompletableFuture<Boolean>();

	public CheckRuntimeAliveInteraction(TooladapterMessageRequests tooladapterServiceMessages,
			TooladapterTcpServer tooladapterServer, ITooladapterServiceProvider tooladapterServiceProvider) {
		super(tooladapterServiceMessages, tooladapterServer, tooladapterServiceProvider);
	}

	/** Does a check runtime alive call and returns the result of the runtime. 
	 * In case of an error a logging message is written and false is returned. */
	public boolean checkRuntimeAlive() {
		try {
			// Each attempt takes a new call ID, which goes into the request.
			_callId = TooladapterCallId.next();
			_request = _tooladapterServiceMessages.createCheckRuntimeAliveMessageRequest(_callId);
			boolean written = _tooladapterServer.write(this);
			// A failed write short-circuits to false without waiting; otherwise the call waits at
			// most TIMEOUTSECONDS for handleResponse.
			Boolean rtAlive = written
					&& _futureResponse.get(TooladapterInteraction.TIMEOUTSECONDS, TimeUnit.SECONDS);
			// Runs only on the normal path; the catch block does not release the interaction.
			_tooladapterServer.releaseInteaction(getInteractionId());
			return rtAlive;
		} catch (JSONException | InterruptedException | ExecutionException | TimeoutException e) {
			getLogger().error(e.getMessage());
			_tooladapterServiceProvider.logRuntimeState();
			return false;
		}
	}

	@Override
	public void handleResponse(String response) {
		boolean rtAlive = false;
		// no response received
		if (response == null) {
			// A null response completes the future with false only while it is still pending.
			if (!_futureResponse.isDone())
				_futureResponse.complete(rtAlive);
			return;
		}
		try {
			// The response type picks the branch: an exception is logged and leaves false, a
			// response supplies the alive flag, and any other type keeps false.
			switch (TooladaptorMessageResponseParser.getResponseType(response)) {
			case "exception":
				String data = TooladaptorMessageResponseParser.getExceptionMessage(response);
				getLogger().error(data);
				break;
			case "response":
				rtAlive = TooladaptorMessageResponseParser.getRuntimeAliveResult(response);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
		} finally {
			// Runs even when parsing throws, so the waiting caller always gets an answer; it is
			// false unless a response of type response was parsed.
			_futureResponse.complete(rtAlive);			
		}
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(CheckRuntimeAliveInteraction.class);
	}
}
