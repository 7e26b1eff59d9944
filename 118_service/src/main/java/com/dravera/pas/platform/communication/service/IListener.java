/*
 * Callback through which a service delivers the later events of a request.
 */
package com.dravera.pas.platform.communication.service;

/**
 * Receives the events that a service sends for a request after its reply.
 */
public interface IListener {

	void receive(IMessage message);
}
