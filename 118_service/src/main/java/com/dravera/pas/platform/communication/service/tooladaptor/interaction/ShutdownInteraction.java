/*
 * Asks the tool adapter to shut down and waits for its reply. shutDown writes the request under a
 * fresh call ID and blocks on _futureResponse, then releases the interaction from the server by
 * that call ID. handleResponse completes the future with true for a "response" reply. It completes
 * it with false for an exception reply, an unparsable reply, any other type, or a null clear
 * notice.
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

public class ShutdownInteraction extends TooladapterInteraction{

	CompletableFuture<Boolean> _futureResponse = new CompletableFuture<>();
	
	public ShutdownInteraction(TooladapterMessageRequests tooladapterServiceMessages,TooladapterTcpServer tooladapterServer, ITooladapterServiceProvider tooladapterServiceProvider) {
		super(tooladapterServiceMessages, tooladapterServer,tooladapterServiceProvider);
	}

	public boolean shutDown() {
		
		try{
			_callId = TooladapterCallId.next();
	
			_request = _tooladapterServiceMessages.createShutdownTooladapterMessageRequest(_callId);
			
			boolean written = _tooladapterServer.write(this);
			
			// A failed write short-circuits to false without waiting. Timeout, interruption or a
			// JSON error lands in the catch, which logs the runtime state and returns false
			// without reaching releaseInteaction.
			boolean shutdown = written && _futureResponse.get(TIMEOUTSECONDS, TimeUnit.SECONDS);
			
			_tooladapterServer.releaseInteaction(getInteractionId());
			
			return shutdown;
				
		}catch(JSONException | InterruptedException | ExecutionException | TimeoutException e){
			ExceptionLogger.logException(e);
			_tooladapterServiceProvider.logRuntimeState();
			return false;
		}
	}

	/**
	 * Any non-null response completes the future in the finally block; if a null notice already
	 * completed it, that later call has no effect.
	 */
	@Override
	public void handleResponse(String response) {
		boolean shutdown = false;
		
		if(response == null){
			if(!_futureResponse.isDone()){
				_futureResponse.complete(false);
			}
			return;
		}
		
		try{
			
			final String responseType = TooladaptorMessageResponseParser.getResponseType(response);
			switch(responseType){
			case "exception": {
				
				final String exception = TooladaptorMessageResponseParser.getExceptionMessage(response);
				getLogger().error(exception);
				break;
			}
			case "response": {
				shutdown = true;
				break;
				}
			}
			
		}catch(JSONException je){
			ExceptionLogger.logException(je);

		}finally {
			_futureResponse.complete(shutdown);
			
		}
		
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ShutdownInteraction.class);
	}

}
