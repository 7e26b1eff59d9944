/*
 * Stores Modbus protocol options for one connection: unit id, burst requests over multiple frames,
 * and a timeout switch with its value.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusProtocol;

public class ModbusProtocolImpl implements ModbusProtocol {

	/**
	 * Zero until set; the value is not range-checked here.
	 */
	protected int unitID;
	protected boolean multipleFramesBurstRequests;
	/**
	 * The switch and value are independent, so a timeout value survives disabling and re-enabling.
	 */
	protected boolean timeoutEnabled;
	protected int timeoutValue;

	protected ModbusProtocolImpl() {
		super();
	}

	@Override
	public int getUnitID() {
		return unitID;
	}

	@Override
	public void setUnitID(int value) {
		unitID = value;
	}

	@Override
	public boolean isMultipleFramesBurstRequests() {
		return multipleFramesBurstRequests;
	}

	@Override
	public void setMultipleFramesBurstRequests(boolean value) {
		multipleFramesBurstRequests = value;
	}

	@Override
	public boolean isTimeoutEnabled() {
		return timeoutEnabled;
	}

	@Override
	public void setTimeoutEnabled(boolean value) {
		timeoutEnabled = value;
	}

	@Override
	public int getTimeoutValue() {
		return timeoutValue;
	}

	@Override
	public void setTimeoutValue(int value) {
		timeoutValue = value;
	}

} // ModbusProtocolImpl
