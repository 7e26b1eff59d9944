/*
 * A build-system consumption, extended from ConsumptionImpl, for UDP transfer by blocks. It adds
 * three plain stored values: a number of elements, a task POU cycle time and an fs resource flag.
 * Each is 0 or false until set.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

public class UdpUsingBlockConsumptionImpl extends ConsumptionImpl implements UdpUsingBlockConsumption {

	protected int numberOfElements;
	/**
	 * Kept as a long while numberOfElements is an int; neither value is checked, and nothing ties
	 * one to the other.
	 */
	protected long taskPOUCycleTime;
	protected boolean fsResource;

	protected UdpUsingBlockConsumptionImpl() {
		super();
	}

	@Override
	public int getNumberOfElements() {
		return numberOfElements;
	}

	@Override
	public void setNumberOfElements(int value) {
		numberOfElements = value;
	}

	@Override
	public long getTaskPOUCycleTime() {
		return taskPOUCycleTime;
	}

	@Override
	public void setTaskPOUCycleTime(long value) {
		taskPOUCycleTime = value;
	}

	@Override
	public boolean isFsResource() {
		return fsResource;
	}

	@Override
	public void setFsResource(boolean value) {
		fsResource = value;
	}

} // UdpUsingBlockConsumptionImpl
