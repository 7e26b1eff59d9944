/*
 * Stores a Modbus client's function code and its reception and transmission address-length pairs;
 * one instance belongs to each Modbus/TCP connection, which creates it.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;

public class ModbusClientSettingsImpl implements ModbusClientSettings {

	/**
	 * Null until set, since no default function code is assigned.
	 */
	protected ModbusFunctionCodes functionCode;
	/**
	 * The four integers start at zero and are stored as given; no check ties an address and length
	 * to the function code or to each other.
	 */
	protected int receptionAddress;
	protected int receptionLength;
	protected int transmissionAddress;
	protected int transmissionLength;

	protected ModbusClientSettingsImpl() {
		super();
	}

	@Override
	public ModbusFunctionCodes getFunctionCode() {
		return functionCode;
	}

	@Override
	public void setFunctionCode(ModbusFunctionCodes value) {
		functionCode = value;
	}

	@Override
	public int getReceptionAddress() {
		return receptionAddress;
	}

	@Override
	public void setReceptionAddress(int value) {
		receptionAddress = value;
	}

	@Override
	public int getReceptionLength() {
		return receptionLength;
	}

	@Override
	public void setReceptionLength(int value) {
		receptionLength = value;
	}

	@Override
	public int getTransmissionAddress() {
		return transmissionAddress;
	}

	@Override
	public void setTransmissionAddress(int value) {
		transmissionAddress = value;
	}

	@Override
	public int getTransmissionLength() {
		return transmissionLength;
	}

	@Override
	public void setTransmissionLength(int value) {
		transmissionLength = value;
	}

} // ModbusClientSettingsImpl
