/*
 * Declares a connection's Modbus protocol settings: the unit id, whether burst requests of several
 * frames are allowed, and a timeout that can be switched on or off.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The Modbus protocol settings of a connection: unit id, burst requests, timeout.
 */
public interface ModbusProtocol {
	int getUnitID();

	void setUnitID(int value);

	boolean isMultipleFramesBurstRequests();

	void setMultipleFramesBurstRequests(boolean value);

	boolean isTimeoutEnabled();

	void setTimeoutEnabled(boolean value);

	int getTimeoutValue();

	void setTimeoutValue(int value);
} // ModbusProtocol
