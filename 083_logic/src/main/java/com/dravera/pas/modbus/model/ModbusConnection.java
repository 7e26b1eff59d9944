/*
 * Adds Modbus/TCP settings to a connection: the unit ID, the keep alive flag, interval and
 * timeout, the combined-requests blocking flag, and the client settings. The client settings may
 * be null, and PAS_setConnectionDataSettings then reports the connection as not found.
 */
package com.dravera.pas.modbus.model;


/**
 * A representation of the model object '<em><b>ModbusConnection</b></em>'.
 */
public interface ModbusConnection extends Connection {
	int getUnitID();

	void setUnitID(int value);

	boolean isKeepAliveEnabled();

	void setKeepAliveEnabled(boolean value);

	int getKeepAliveInterval();

	void setKeepAliveInterval(int value);

	int getKeepAliveTimeout();

	void setKeepAliveTimeout(int value);

	boolean isDataBlockingCombinedRequests();

	void setDataBlockingCombinedRequests(boolean value);

	ModbusClientSettings getModbusClientSettings();

	void setModbusClientSettings(ModbusClientSettings value);

} // ModbusConnection
