/*
 * Cycle time is a long and the offset an int; nothing here converts between them.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The timing of a connection: cycle time (microseconds) and cycle offset.
 */
public interface TimingValues {
	long getCycleTime();

	void setCycleTime(long value);

	int getCycleOffset();

	void setCycleOffset(int value);
} // TimingValues
