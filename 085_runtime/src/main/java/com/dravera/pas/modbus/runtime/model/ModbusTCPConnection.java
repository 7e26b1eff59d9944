/*
 * Describes a Modbus/TCP connection through three nested settings objects and a flag for whether
 * the controller acts as client.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * A Modbus/TCP connection (client or server) of the runtime entity.
 */
public interface ModbusTCPConnection extends IConnection {
	TCPIPConnection getTcpIPConnection();

	ModbusProtocol getModbusProtocol();

	ModbusClientSettings getClientSettings();

	boolean isIsClient();

	void setIsClient(boolean value);
} // ModbusTCPConnection
