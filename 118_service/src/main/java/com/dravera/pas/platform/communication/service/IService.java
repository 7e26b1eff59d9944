/*
 * A service that answers a request at once through send and reports later events for it to a
 * listener. That listener is either set by addListener or passed with the request.
 */
package com.dravera.pas.platform.communication.service;

/**
 * One service of the runtime, reached through a service provider. send returns the immediate
 * reply; later events for the request go to the listener.
 */
public interface IService {

	/**
	 * Sets the listener used by {@link #send(IMessage)}.
	 */
	void addListener(IListener listener);

	int getId();

	/**
	 * Frees the service; events of its requests are no longer delivered.
	 */
	void release();

	IMessage send(IMessage message);

	IMessage send(IMessage message, IListener listener);
}
