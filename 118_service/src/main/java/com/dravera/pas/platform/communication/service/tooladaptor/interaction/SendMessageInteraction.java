/*
 * Sends one message to the tool adapter and blocks until an acknowledgement arrives, then passes
 * later event responses for the same request ID to an event forwarder. sendMessage builds the
 * request, writes this interaction to the TCP server and waits on _okResponseFuture.
 * handleResponse is called with each routed response. It completes that future from an ok or
 * exception reply, and completes it with null on a clear notice or a parse error. Event responses
 * never touch the future; they reach the forwarder and listener that sendMessage stored, so those
 * fields must be set before any event arrives.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.interaction;

import com.dravera.pas.platform.communication.service.EventForwarder;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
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
import org.json.JSONObject;

public class SendMessageInteraction extends TooladapterInteraction{

	/**
	 * Created once per instance and completed at most once, so each instance carries one exchange;
	 * later complete calls are ignored and get keeps returning the first value.
	 */
	CompletableFuture<IMessage> _okResponseFuture = new CompletableFuture<>();
	/**
	 * Taken from the outgoing message; TooladapterInteractions uses it to route event responses
	 * back to this interaction.
	 */
	protected int _requestId;
	private IListener _responseListener;
	EventForwarder _eventForwarder;
	
	public SendMessageInteraction(TooladapterMessageRequests tooladapterServiceMessages, TooladapterTcpServer tooladapterServer, ITooladapterServiceProvider tooladapterServiceProvider) {
		super(tooladapterServiceMessages, tooladapterServer,tooladapterServiceProvider);
	}

	/**
	 * Returns the acknowledgement, or null when the write fails, the adapter reports an exception
	 * or the interaction is cleared; JSON errors, interruption and timeout are logged with the
	 * provider's runtime state and rethrown as RuntimeException.
	 */
	public IMessage sendMessage(int serviceInstanceId, EventForwarder eventForwarder, IMessage message, IListener responseListener){
		
		IMessage response = null;
		
		try{
			_requestId = message.getRequestID();
			_callId = TooladapterCallId.next();
			_request = _tooladapterServiceMessages.createSendMessageRequest(_callId, message, serviceInstanceId);
			_responseListener = responseListener;
			_eventForwarder = eventForwarder;
			
			boolean written = _tooladapterServer.write(this);
			
			if(!written){
				// A failed write leaves nothing to wait for, so the future is closed with null and
				// response stays null.
				_okResponseFuture.complete(null);
			}else{
				response = _okResponseFuture.get(TIMEOUTSECONDS, TimeUnit.SECONDS);
				// Events are forwarded only after an acknowledgement with ID 0 and only when a
				// listener was given; otherwise the forwarder is never started.
				if(response != null && response.getID() == 0 && _responseListener != null){
					_eventForwarder.start();
				}
			}
		}catch(JSONException | InterruptedException | ExecutionException | TimeoutException e){
			
			getLogger().error(new StringBuilder().append("Error on _callId: ").append(_callId).append(", _requestId: ").append(_requestId).toString());
			ExceptionLogger.logException(e);
			_tooladapterServiceProvider.logRuntimeState();
			
			throw new RuntimeException(e);
		}
		
		return response;
	}

	/**
	 * Tells event responses from acknowledgements by whether the JSON carries a wait-for-message
	 * request ID; null or non-JSON text gives false.
	 */
	public static boolean isSendMessageEventResponse(String response) {
		
		if(response == null){
			return false;
		}
		
		try{
			JSONObject jsonReponse = new JSONObject(response);
			boolean isWaitForMessageResponse = TooladaptorMessageResponseParser.hasWaitForMessageRequestId(jsonReponse);
			return isWaitForMessageResponse;
		}catch(JSONException je){
			return false;
		}
	}

	/**
	 * Returns -1 whenever parsing throws JSONException.
	 */
	public static int parseRequestId(String sendMessageEventResponse) {
		
		try {
			final JSONObject jsonReponse = new JSONObject(sendMessageEventResponse);
			final Integer sendMessageRequestId = TooladaptorMessageResponseParser.getWaitForMessageRequestId(jsonReponse);
			return sendMessageRequestId;
		} catch (JSONException e) {
			return -1; //no request id found
		}
	}
	
	/**
	 * Null completes the future with null, and event responses go to handleEventResponse. A
	 * "response" reply completes the future with the parsed acknowledgement. An "exception" reply
	 * is logged and completes the future with null, as does a JSON error.
	 */
	@Override
	public void handleResponse(String response) {
		
		if(response == null){
			completeAsNullIfNeeded();
			return;
		}
		
		try{
			
			if(!isSendMessageEventResponse(response)){
			
				final String responseType = TooladaptorMessageResponseParser.getResponseType(response);
				
				switch(responseType){
				
				case "exception": {
					
					final String exception = TooladaptorMessageResponseParser.getExceptionMessage(response);
					getLogger().error(exception);
					completeAsNullIfNeeded();
					break;
				}
				case "response": {
					//ok response
					handleOkResponse(response);
					break;
				}
				}
			}else{
				//is event response
				handleEventResponse(response);
			}
		}catch(JSONException je){
			ExceptionLogger.logException(je);
			completeAsNullIfNeeded();
		}
	}

	/**
	 * Tolerates repeated calls, since clearing may send more than one null notice: only the first
	 * completes the future, later ones just log.
	 */
	void completeAsNullIfNeeded() {
		if(!_okResponseFuture.isDone()) {
			getLogger().debug(new StringBuilder().append("sendmessage complete as null, request id = ").append(_requestId).toString());
			_okResponseFuture.complete(null);
		}else {
			getLogger().debug(new StringBuilder().append("sendmessage already complete, request id = ").append(_requestId).toString());
		}
	}

	/**
	 * The finally block completes the future even when parsing fails, so result stays null then
	 * and sendMessage returns null instead of waiting out the timeout.
	 */
	void handleOkResponse(String response) {
		
		IMessage result = null;
		
		try {
			
			final int resultCode = TooladaptorMessageResponseParser.getSendMessageResult(response);
			final int requestId = TooladaptorMessageResponseParser.getSendMessageRequestId(response);
			final String errorMessage = TooladaptorMessageResponseParser.getSendMessageError(response);
			
			result = new Message(resultCode, requestId, errorMessage);
			
			getLogger().debug(new StringBuilder().append("Got response for: ").append(_requestId).toString());
			
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			return;
		}finally {
			//completes always even if null
			_okResponseFuture.complete(result);
			
		}
	}

	/**
	 * Builds an event message from response ID, request ID and parameter text and hands it with
	 * the stored listener to the forwarder; a JSON error is logged and rethrown, leaving the
	 * future untouched.
	 */
	void handleEventResponse(String response) {
		
		IMessage result = null;
		
		try {
			final JSONObject jsonResponse = new JSONObject(response);
			
			final int responseId = TooladaptorMessageResponseParser.getWaitForMessageResponseId(jsonResponse);
			final int requestId = TooladaptorMessageResponseParser.getWaitForMessageRequestId(jsonResponse);
			final String parameters = TooladaptorMessageResponseParser.getWaitForMessageParameters(response);
			
			result = new Message(responseId, requestId, parameters);
			
			_eventForwarder.receivedMessage(result, _responseListener);
			
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

	}
	
	public int getRequestId(){
		return _requestId;
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(SendMessageInteraction.class);
	}

}
