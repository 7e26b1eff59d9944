/*
 * Mock service that answers requests from scripted interactions instead of a real connection. send
 * stores the current listener against the message's request ID, then asks each interaction in
 * order. The first non-null reply is returned; otherwise the caller gets an ErrorMessage with code
 * 3. Interactions later deliver their timed events by looking up the listener through
 * getistenerForMessage, which reads the same map. A listener must therefore be set before send, or
 * the events reach no one.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockService  extends TooladapterService {
	
	/**
	 * Maps request ID to listener; send fills it and MockInteraction event threads read it. A
	 * repeated request ID replaces the earlier listener.
	 */
	protected Map<Integer, IListener> _requestTolistenerMap = new HashMap<Integer, IListener>();
	/**
	 * Current listener: send(message, listener) overwrites it on every call, while addListener
	 * only sets it when it is still null.
	 */
	IListener _listener;
	
	ArrayList <MockInteraction> _interactions = new ArrayList<MockInteraction>();
	private String _debugText;
	
	///*************************************************************************
	public MockService (JSONObject config) throws JSONException {
		
		_debugText = config.toString();
		// Sets the inherited service ID that MockProvider.getService is matched against.
		_idService = config.getInt(MockProvider.SERVICEID);
		
		JSONArray array = config.getJSONArray(MockProvider.INTERACTIONS);
		for (int i = 0; i < array.length(); i++)
		{
			_interactions.add(new MockInteraction(array.getJSONObject(i), this));
		}
	}

	///*************************************************************************
	@Override
	public String toString ()
	{
		return _debugText;
	}
	///*************************************************************************
	protected synchronized String[] lowLevelSendMessage (
			int idInstance, 
			int idMessage, 
			int IdRequest, 
			String messageContents)
	{
		
		// Returns a fixed pair without sending anything.
		return new String [] {"0", ""};
	}
	
	///*************************************************************************
	public IMessage send (IMessage message, IListener listener)
	{
		_listener = listener;
		return send(message);
	}
	
	///*************************************************************************
	public IMessage send (IMessage message)
	{
		System.out.println("Client send message: " + message);
		// The listener is stored before the interactions run, so it is already in the map when an
		// event thread looks it up.
		_requestTolistenerMap.put(message.getRequestID(),this._listener);
		
		IMessage returnMsg;
		for (MockInteraction interaction : _interactions)
		{
			returnMsg = interaction.handleMessage(message);
			if (returnMsg != null)
				return returnMsg;
		}
		// Reached when no interaction matches, including when the configuration lists none.
		return new ErrorMessage(3, "Unrecognised Message: " + message);
		
	}
	
	///*************************************************************************
	public void addListener (IListener listener)
	{
		// Fails once any listener is set, including one set earlier by send(message, listener).
		if (_listener != null)
			throw new RuntimeException("Can only call addListener() once per service. To "
					+ "associate a listener with a specfic request use IService.send(IMessage message, IListener listener)"
					+ "and not addListener(IListener listener) followed by send(IMessage message).");
		
		_listener = listener;
	}
	///*************************************************************************
	@Override
	public void release() {
		
	}
	
	///*************************************************************************
	public IListener getistenerForMessage(IMessage msg) {
		IListener returnListener = null;
		
		// Null for an unknown request ID or for one stored with no listener.
		returnListener = _requestTolistenerMap.get(msg.getRequestID());
		
		return returnListener;
	}
	
}
