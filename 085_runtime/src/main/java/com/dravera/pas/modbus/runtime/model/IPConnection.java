/*
 * Declares a connection's IP side: the local address and port, the partner and multicast settings
 * as objects, and the reception switches.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The IP settings of a connection: local address and port, partner, broadcast, loopback and multicast reception.
 */
public interface IPConnection {
	String getIpAddress();

	void setIpAddress(String value);

	int getLocalPort();

	void setLocalPort(int value);

	/**
	 * The partner and multicast settings have getters only, so callers change them through the
	 * returned objects.
	 */
	CommunicationPartner getCommunicationPartner();

	Multicast getMulticast();

	boolean isBroadcastReceptionEnabled();

	void setBroadcastReceptionEnabled(boolean value);

	boolean isLoopbackReceptionEnabled();

	void setLoopbackReceptionEnabled(boolean value);
} // IPConnection
