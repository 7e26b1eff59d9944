/*
 * Holds one scripted request and reply for a mock service, built from a JSON object with an
 * expected message, a reply message and a list of timed events. MockService hands each outgoing
 * message to handleMessage. When the message equals the expected one, the reply is returned at
 * once. If events exist, a new thread replays them in list order: it sleeps each event's delay,
 * then delivers the event, carrying the caller's request ID, to the listener the parent service
 * stored for that ID. A message that does not match yields null, so the service tries its next
 * interaction.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockInteraction {
	
	private Message _msg;
	private Message _returnMsg;
	private MockService _parentService;
	private Thread _eventThread = null;
	
	/**
	 * Events keep their configuration order, and the replay thread sleeps between them, so delays
	 * add up: delays of 100 and 200 deliver the second event about 300 ms after the call.
	 */
	private ArrayList <MockEvent> _events = new ArrayList<MockEvent>();
	private String _debugText;
	
	
	///*************************************************************************
	public MockInteraction (JSONObject config, MockService parentService) throws JSONException
	{
		// Raw configuration text, returned by toString for debugging.
		_debugText = config.toString();
	
		JSONObject jsonMsg;
		jsonMsg = config.getJSONObject(MockProvider.MSG);
		_msg = new Message(jsonMsg.getInt(MockProvider.ID),jsonMsg.getJSONObject(MockProvider.CONTENT).toString());
		
		jsonMsg = config.getJSONObject(MockProvider.RETMSG);
		_returnMsg = new Message(jsonMsg.getInt(MockProvider.ID),jsonMsg.getJSONObject(MockProvider.CONTENT).toString());
		
		JSONArray array = config.getJSONArray(MockProvider.EVENTS);
		for (int i = 0; i < array.length(); i++)
		{
			_events.add(new MockEvent(array.getJSONObject(i), _msg.getRequestID()));
		}
		
		_parentService=parentService;
	}
	
	///*************************************************************************
	public String toString ()
	{
		return _debugText;
	}
	
	///*************************************************************************
	public IMessage handleMessage (IMessage  message)
	{
		IMessage returnMessage = null;
		// Matching relies on Message.equals; returning null tells MockService to try its next
		// interaction.
		if (_msg.equals(message))
		{
			if (_events.size() > 0) {
				// A new thread starts on every matching call, so calls close together replay their
				// events concurrently.
				_eventThread = new Thread(new Runnable() {
					
					public void run() {
						
						for (MockEvent event: _events)
						{
							if(event.getDelay() > 0) {
								try {
									Thread.sleep(event.getDelay());
								} catch (InterruptedException e) {
									ExceptionLogger.logException(e);
									// An interrupt ends the replay, and the events not yet sent
									// are never delivered.
									throw new RuntimeException(e);
								}
							}
							
							// The event's ID and contents are combined with the incoming message's
							// request ID, not the configured one. This lets the parent service
							// find the listener that was stored when the request was sent.
							IMessage msg = new Message(event.getMsg().getID(), message.getRequestID(), event.getMsg().getContents());
							IListener toolina = _parentService.getistenerForMessage(msg);
							// If no listener is stored for this request ID, the event is dropped.
							if (toolina != null)
								toolina.receive(msg);
						}
					}
				});
				_eventThread.start();
			}
			
			returnMessage = _returnMsg;
		}
		return returnMessage;
	}
		
}
