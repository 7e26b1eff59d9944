/*
 * Declares what a Modbus/TCP client connection requests: a function code with a start address and
 * length for reception and for transmission.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * What a Modbus/TCP client connection reads and writes: function code, reception and transmission registers.
 */
public interface ModbusClientSettings {
	/**
	 * The function code decides which of the two ranges is used.
	 */
	ModbusFunctionCodes getFunctionCode();

	void setFunctionCode(ModbusFunctionCodes value);

	int getReceptionAddress();

	void setReceptionAddress(int value);

	int getReceptionLength();

	void setReceptionLength(int value);

	int getTransmissionAddress();

	void setTransmissionAddress(int value);

	int getTransmissionLength();

	void setTransmissionLength(int value);
} // ModbusClientSettings
