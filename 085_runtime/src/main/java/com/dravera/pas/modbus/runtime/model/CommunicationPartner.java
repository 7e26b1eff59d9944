/*
 * Declares where a connection's partner is reached, by IP address and port.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The partner of a connection: its IP address and port.
 */
public interface CommunicationPartner {
	String getIpAddress();

	void setIpAddress(String value);

	int getPort();

	void setPort(int value);
} // CommunicationPartner
