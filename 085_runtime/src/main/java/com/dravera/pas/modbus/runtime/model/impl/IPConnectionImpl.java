/*
 * Holds the IP side of a connection: local address and port, whether broadcast and loopback
 * reception are on, and the partner and multicast settings. The partner and multicast objects are
 * created with each instance and never replaced, so callers fill them through the getters.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.CommunicationPartner;
import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.Multicast;

public class IPConnectionImpl implements IPConnection {

	protected String ipAddress;
	/**
	 * Zero until set.
	 */
	protected int localPort;
	/**
	 * Final and built inline, so getCommunicationPartner never returns null and always returns the
	 * same object.
	 */
	protected final CommunicationPartner communicationPartner = new CommunicationPartnerImpl();
	protected final Multicast multicast = new MulticastImpl();
	/**
	 * Both reception flags start false.
	 */
	protected boolean broadcastReceptionEnabled;
	protected boolean loopbackReceptionEnabled;

	protected IPConnectionImpl() {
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
	public int getLocalPort() {
		return localPort;
	}

	@Override
	public void setLocalPort(int value) {
		localPort = value;
	}

	@Override
	public CommunicationPartner getCommunicationPartner() {
		return communicationPartner;
	}

	@Override
	public Multicast getMulticast() {
		return multicast;
	}

	@Override
	public boolean isBroadcastReceptionEnabled() {
		return broadcastReceptionEnabled;
	}

	@Override
	public void setBroadcastReceptionEnabled(boolean value) {
		broadcastReceptionEnabled = value;
	}

	@Override
	public boolean isLoopbackReceptionEnabled() {
		return loopbackReceptionEnabled;
	}

	@Override
	public void setLoopbackReceptionEnabled(boolean value) {
		loopbackReceptionEnabled = value;
	}

} // IPConnectionImpl
