/*
 * Stores one event route as two strings, an event broker ID and an IP address, with plain setters
 * and no checks.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;

public class EventRouteImpl implements EventRoute {

	protected String eventBrokerID;
	protected String ipAddress;

	/**
	 * The constructor is protected, so routes are made through the factory or from within this
	 * package.
	 */
	protected EventRouteImpl() {
		super();
	}

	@Override
	public String getEventBrokerID() {
		return eventBrokerID;
	}

	@Override
	public void setEventBrokerID(String value) {
		eventBrokerID = value;
	}

	@Override
	public String getIpAddress() {
		return ipAddress;
	}

	@Override
	public void setIpAddress(String value) {
		ipAddress = value;
	}

} // EventRouteImpl
