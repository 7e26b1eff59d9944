/*
 * Pairs the IP settings with the TCP settings of one connection.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The TCP/IP settings of a Modbus/TCP connection.
 */
public interface TCPIPConnection {
	IPConnection getIpConnection();

	TCPConnection getTcpConnection();
} // TCPIPConnection
