/*
 * Declares a runtime connection's identity and timing, with automatic calculation of its cycle
 * time switchable on or off.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * A connection of the Modbus/TCP runtime entity: its id (unique in the entity), name and timing.
 */
public interface IConnection {
	int getConnectionID();

	void setConnectionID(int value);

	String getName();

	void setName(String value);

	/**
	 * This decides whether the cycle time is computed automatically or taken from the timing
	 * values.
	 */
	boolean isAutoCalcCycleTimeEnabled();

	void setAutoCalcCycleTimeEnabled(boolean value);

	TimingValues getTimingValues();
} // IConnection
