/*
 * Holds what every tool adapter interaction shares: the request factory, TCP server and service
 * provider given at construction, the call ID and request text a subclass fills before writing,
 * and the wait timeout. getInteractionId returns the call ID, which stays null until a subclass
 * assigns it.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.interaction;

import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.communication.service.tooladaptor.message.TooladapterMessageRequests;
import com.dravera.pas.platform.communication.service.tooladaptor.service.ITooladapterServiceProvider;
import com.dravera.pas.platform.communication.service.tooladaptor.tcp.TooladapterTcpServer;

public abstract class TooladapterInteraction {

	protected TooladapterMessageRequests _tooladapterServiceMessages;
	protected TooladapterTcpServer _tooladapterServer;
	protected String  _callId;
	protected String _request;
	protected ITooladapterServiceProvider _tooladapterServiceProvider;
	
	/**
	 * Read once when the class loads by passing 3600 to Preferences.getTooladapterTimeout, and
	 * used by all subclasses as seconds.
	 */
	public static final long TIMEOUTSECONDS = Preferences.getTooladapterTimeout(3600l);
	
	public TooladapterInteraction(TooladapterMessageRequests tooladapterServiceMessages, TooladapterTcpServer tooladapterServer, ITooladapterServiceProvider  tooladapterServiceProvider) {
		
		_tooladapterServiceMessages =  tooladapterServiceMessages;
		_tooladapterServer = tooladapterServer;
		_tooladapterServiceProvider = tooladapterServiceProvider;
	}
	
	public String getInteractionId(){
		return _callId;
	}
	
	public String getRequest(){
		return _request;
	}

	/**
	 * handles the given response. Might be null if interaction has been cleared.
	 * @param response - Command JSon Response or null;
	 */
	public abstract void handleResponse(String response);	
}
