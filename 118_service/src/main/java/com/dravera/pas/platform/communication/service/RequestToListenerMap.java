/*
 * Keeps one listener per request id in a concurrent map, so a sending thread can register a
 * listener while a reading thread looks up where an event goes.
 */
package com.dravera.pas.platform.communication.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Relates the request ids of sent messages to the listener that gets their events. Reader and
 * sender threads use it at the same time.
 */
public class RequestToListenerMap {

	private final Map<Integer, IListener> _listeners = new ConcurrentHashMap<Integer, IListener>();

	/**
	 * A listener put for a request id already known replaces the earlier one.
	 */
	public void put(IListener listener, int requestId) {
		// ConcurrentHashMap accepts no null values, so a null listener throws
		// NullPointerException.
		_listeners.put(requestId, listener);
	}

	/**
	 * @return the listener of the request, null if none was put for it
	 */
	public IListener getListenerForRequest(int requestId) {
		return _listeners.get(requestId);
	}
}
