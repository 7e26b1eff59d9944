/*
 * Stores the partner's IP address as text and its port as a plain int; the owning IP settings
 * create one per instance.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.CommunicationPartner;

public class CommunicationPartnerImpl implements CommunicationPartner {

	protected String ipAddress;
	/**
	 * Not range-checked; zero until set.
	 */
	protected int port;

	protected CommunicationPartnerImpl() {
		super();
	}

	@Override
	public String getIpAddress() {
		return ipAddress;
	}

	@Override
	public void setIpAddress(String value) {
		ipAddress = value;
	}

	@Override
	public int getPort() {
		return port;
	}

	@Override
	public void setPort(int value) {
		port = value;
	}

} // CommunicationPartnerImpl
