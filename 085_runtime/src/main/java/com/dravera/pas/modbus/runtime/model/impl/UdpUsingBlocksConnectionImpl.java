/*
 * Holds the settings of one UDP-by-blocks connection: its task identity, buffer sizes, which
 * directions carry data, its id and name, and its timing. All values are stored unchecked through
 * setters, and each is 0, false or null until set. Only the timing values are an owned object,
 * created with the connection and returned live for callers to fill.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.TimingValues;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;

public class UdpUsingBlocksConnectionImpl implements UdpUsingBlocksConnection {

	protected String taskName;
	protected int taskID;
	/**
	 * The sizes are not checked against each other or against hasProduction and hasConsumption, so
	 * a connection can hold a send buffer size while hasProduction is false.
	 */
	protected int bufferSendSize;
	protected int bufferReceiveSize;
	/**
	 * Both flags start false, so a new connection reports neither direction until they are set.
	 */
	protected boolean hasProduction;
	protected boolean hasConsumption;
	protected int connectionID;
	protected String name;
	protected boolean autoCalcCycleTimeEnabled;
	/**
	 * This connection's own instance; every getTimingValues call returns this same object, never
	 * null.
	 */
	protected final TimingValues timingValues = new TimingValuesImpl();
	/**
	 * Separate from the fsResource of the block productions and consumptions, and nothing here
	 * keeps the values in step.
	 */
	protected boolean fsResource;

	protected UdpUsingBlocksConnectionImpl() {
		super();
	}

	@Override
	public String getTaskName() {
		return taskName;
	}

	@Override
	public void setTaskName(String value) {
		taskName = value;
	}

	@Override
	public int getTaskID() {
		return taskID;
	}

	@Override
	public void setTaskID(int value) {
		taskID = value;
	}

	@Override
	public int getBufferSendSize() {
		return bufferSendSize;
	}

	@Override
	public void setBufferSendSize(int value) {
		bufferSendSize = value;
	}

	@Override
	public int getBufferReceiveSize() {
		return bufferReceiveSize;
	}

	@Override
	public void setBufferReceiveSize(int value) {
		bufferReceiveSize = value;
	}

	@Override
	public boolean isHasProduction() {
		return hasProduction;
	}

	@Override
	public void setHasProduction(boolean value) {
		hasProduction = value;
	}

	@Override
	public boolean isHasConsumption() {
		return hasConsumption;
	}

	@Override
	public void setHasConsumption(boolean value) {
		hasConsumption = value;
	}

	@Override
	public int getConnectionID() {
		return connectionID;
	}

	@Override
	public void setConnectionID(int value) {
		connectionID = value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String value) {
		name = value;
	}

	@Override
	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	@Override
	public void setAutoCalcCycleTimeEnabled(boolean value) {
		autoCalcCycleTimeEnabled = value;
	}

	@Override
	public TimingValues getTimingValues() {
		return timingValues;
	}

	@Override
	public boolean isFsResource() {
		return fsResource;
	}

	@Override
	public void setFsResource(boolean value) {
		fsResource = value;
	}

} // UdpUsingBlocksConnectionImpl
