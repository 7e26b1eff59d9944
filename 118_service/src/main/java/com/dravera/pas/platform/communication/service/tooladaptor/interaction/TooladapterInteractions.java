/*
 * Routes tool adapter responses to the interaction waiting for them. put stores each interaction
 * by call ID and, for send-message interactions, also by request ID; getInteraction reads a
 * response and looks it up in one map or the other. Removal and clear take interactions out and
 * call handleResponse(null) on each, so a thread blocked on its future is released. Every instance
 * method is synchronized on the registry, on top of the concurrent maps.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.interaction;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class TooladapterInteractions {

	private Map<String, TooladapterInteraction> _interactionsMap = new ConcurrentHashMap<>();
	private Map<Integer, SendMessageInteraction> _sendMessageInteractionsMap = new ConcurrentHashMap<>();
	
	public synchronized void put(TooladapterInteraction interaction){
		_interactionsMap.put(interaction.getInteractionId(),interaction);
		
		if(interaction instanceof SendMessageInteraction){
			SendMessageInteraction sendMessageInteraction = (SendMessageInteraction) interaction;
			Integer sendMessageRequestId = sendMessageInteraction.getRequestId();
			// A second interaction with the same request ID replaces the first in this map.
			_sendMessageInteractionsMap.put(sendMessageRequestId, sendMessageInteraction);
		}
	}
	
	public synchronized TooladapterInteraction getInteraction(String response){
		getLogger().debug(new StringBuilder().append("There are :").append(_sendMessageInteractionsMap.size()).append(" send message interactions").toString());
		getLogger().debug(new StringBuilder().append("There are :").append(_interactionsMap.size()).append(" interactions").toString());
		
		
		try{
			JSONObject jsonReponse = new JSONObject(response);
			TooladapterInteraction listener = null;
			String listenerId;
			
			//GET REQUEST ID
			if(SendMessageInteraction.isSendMessageEventResponse(response)){
				int sendMessageRequestId = SendMessageInteraction.parseRequestId(response);
				listener = _sendMessageInteractionsMap.get(sendMessageRequestId);
				
			}else{
				Integer id = jsonReponse.getInt("id");
				listenerId = id.toString();
				listener = _interactionsMap.get(listenerId);
			}
		
			if(listener == null){
				getLogger().debug(new StringBuilder().append("no listener exists for recent response: ").append(response).toString());
			}
			return listener;
			
		}catch(JSONException je){
			ExceptionLogger.logException(je);
			getLogger().debug(new StringBuilder().append("Bad response: ").append(response).toString());
			return null;
		}
	}
	
	/**
	 * Send-message interactions go first, out of both maps; the second pass removes whatever is
	 * still in the call-ID map.
	 */
	public synchronized void clear(){
		
		//inform of clear. 
		removeSendMessageInteractions(_sendMessageInteractionsMap.keySet());
		removeInteractions(_interactionsMap.keySet());
		
	}
	
	public synchronized void removeSendMessageInteractions(Set<Integer> requestIds){
		for(int  requestId : requestIds){
		
			SendMessageInteraction sendMessageInteraction = _sendMessageInteractionsMap.remove(requestId);
			if(sendMessageInteraction != null){
				String interactionId = sendMessageInteraction.getInteractionId();
				TooladapterInteraction interaction = removeInteraction(interactionId);
				if(interaction != null){
					// removeInteraction has already passed null once, so this is a second null
					// notice to the same interaction.
					interaction.handleResponse(null);
				}
			}	
		}
		getLogger().debug(new StringBuilder().append("_interactionsMap size after remove is: ").append(_interactionsMap.size()).toString());
		getLogger().debug(new StringBuilder().append("_sendMessageInteractionsMap size after remove is: ").append(_sendMessageInteractionsMap.size()).toString());
		
	}
	
	public synchronized void removeInteractions(Set<String> interactionIds){
		
		for(Map.Entry<String, TooladapterInteraction> e : _interactionsMap.entrySet()){
			if(interactionIds.contains(e.getKey())){
				removeInteraction(e.getKey());
			}
		}
	}

	public synchronized TooladapterInteraction removeInteraction(String interactionId) {
		TooladapterInteraction interaction = _interactionsMap.remove(interactionId);
		if(interaction != null){
			interaction.handleResponse(null);
		}
		return interaction;
	}
	
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(TooladapterInteractions.class);
	}

}
