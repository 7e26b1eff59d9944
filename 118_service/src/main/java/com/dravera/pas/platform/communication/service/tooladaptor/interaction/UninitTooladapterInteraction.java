/*
 * Asks the tool adapter to uninitialize and reports whether it did. unInitTooladaptor writes the
 * request under a fresh call ID, waits up to TIMEOUTSECONDS on _futureResponse, then releases the
 * interaction from the server. handleResponse completes that future with true only for a
 * "response" reply whose uninit result code is 0, 1 or 2.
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

public class UninitTooladapterInteraction extends TooladapterInteraction{

	CompletableFuture<Boolean> _futureResponse = new CompletableFuture<>();
	
	public UninitTooladapterInteraction(TooladapterMessageRequests tooladapterServiceMessages, TooladapterTcpServer tooladapterServer,  ITooladapterServiceProvider tooladapterServiceProvider) {
		super(tooladapterServiceMessages, tooladapterServer,tooladapterServiceProvider);
	}

	public boolean unInitTooladaptor() {
		
		try{
			_callId = TooladapterCallId.next();
	
			_request = _tooladapterServiceMessages.createUninitTooladapterMessageRequest(_callId);
			
			boolean written = _tooladapterServer.write(this);
			// A failed write short-circuits to false without waiting. Timeout, interruption or a
			// JSON error goes to the catch, which logs the runtime state and returns false without
			// releasing the interaction.
			boolean unitOk = written && _futureResponse.get(TIMEOUTSECONDS, TimeUnit.SECONDS);
			
			_tooladapterServer.releaseInteaction(getInteractionId());
			
			return unitOk;
			
		}catch(JSONException | InterruptedException | ExecutionException | TimeoutException e){
			ExceptionLogger.logException(e);
			_tooladapterServiceProvider.logRuntimeState();
			return false;
		}
	}

	/**
	 * A null notice completes the future with false only while it is still open. Any non-null
	 * response completes it in the finally block, so exception replies, unknown types, parse
	 * errors and codes such as 3 all give false.
	 */
	@Override
	public void handleResponse(String response) {
		
		boolean uninit = false;
		if(response == null){
			if(!_futureResponse.isDone()){
				_futureResponse.complete(uninit);
			}
			return;
		}
		
		try{
			
			String responseType = TooladaptorMessageResponseParser.getResponseType(response);
			
			switch(responseType){
			
			case "exception": {
				
				final String exception = TooladaptorMessageResponseParser.getExceptionMessage(response);
				getLogger().error(exception);
				break;
			}
			
			case "response": {
				final int responseCode = TooladaptorMessageResponseParser.getUninitResult(response);
				//result codes 0 to 2 count as uninitialized
				uninit = (responseCode == 0 || responseCode == 1 || responseCode == 2);
				break;
			}
			}
		}catch(JSONException je){
			ExceptionLogger.logException(je);
		}finally {
			_futureResponse.complete(uninit);
		}
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(UninitTooladapterInteraction.class);
	}

}
