/*
 * Pairs an event broker id with an IP address, both read and set as plain strings.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * A route to the event broker of a device.
 */
public interface EventRoute {

	String getEventBrokerID();

	void setEventBrokerID(String value);

	String getIpAddress();

	void setIpAddress(String value);

} // EventRoute
