/*
 * Holds the cycle timing of one connection: a long cycle time and an int cycle offset, both 0
 * until set. Each of the connection classes in this package creates its own instance, so values
 * set here affect only that connection.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.TimingValues;

public class TimingValuesImpl implements TimingValues {

	protected long cycleTime;
	protected int cycleOffset;

	protected TimingValuesImpl() {
		super();
	}

	@Override
	public long getCycleTime() {
		return cycleTime;
	}

	@Override
	public void setCycleTime(long value) {
		cycleTime = value;
	}

	@Override
	public int getCycleOffset() {
		return cycleOffset;
	}

	@Override
	public void setCycleOffset(int value) {
		cycleOffset = value;
	}

} // TimingValuesImpl
