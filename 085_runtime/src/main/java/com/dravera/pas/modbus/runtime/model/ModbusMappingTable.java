/*
 * Declares the server table of the runtime entity: one register range for each Modbus area, and an
 * update rate that is either computed automatically or given as a value.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The server table of the runtime entity: its register ranges and update rate.
 */
public interface ModbusMappingTable {
	/**
	 * Range 0 has a getter only, so it is changed through the returned object.
	 */
	RegisterRange0 getRegisterRange0();

	RegisterRange1 getRegisterRange1();

	void setRegisterRange1(RegisterRange1 value);

	RegisterRange3 getRegisterRange3();

	void setRegisterRange3(RegisterRange3 value);

	RegisterRange4 getRegisterRange4();

	void setRegisterRange4(RegisterRange4 value);

	boolean isAutoUpdateRateEnabled();

	void setAutoUpdateRateEnabled(boolean value);

	/**
	 * This value goes with the auto update flag and describes the rate used when the flag is off.
	 */
	int getUpdateRateValue();

	void setUpdateRateValue(int value);
} // ModbusMappingTable
