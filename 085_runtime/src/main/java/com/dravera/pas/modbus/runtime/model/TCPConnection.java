/*
 * Holds the keep-alive parameters and a server flag for the TCP side of a Modbus/TCP connection.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The TCP settings of a Modbus/TCP connection: keep alive, and whether the controller is the server.
 */
public interface TCPConnection {
	KeepAliveParameters getKeepAliveParameters();

	boolean isIsServer();

	void setIsServer(boolean value);
} // TCPConnection
