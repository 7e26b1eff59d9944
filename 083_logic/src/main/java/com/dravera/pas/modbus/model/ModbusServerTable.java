/*
 * Describes a server table as an automatic update-rate switch with its rate value, plus six
 * ModbusServerRange slots that mirror the six constants of ModbusRegisterRanges.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object '<em><b>ModbusServerTable</b></em>'.
 */
public interface ModbusServerTable extends PObject {
	boolean isAutoUpdateRateEnabled();

	void setAutoUpdateRateEnabled(boolean value);

	int getUpdateRateValue();

	void setUpdateRateValue(int value);

	/**
	 * Each range slot is a single reference that is set and read on its own; no accessor here ties
	 * a slot to a register range constant.
	 */
	ModbusServerRange getModbusServerRange0Read();

	void setModbusServerRange0Read(ModbusServerRange value);

	ModbusServerRange getModbusServerRange0Write();

	void setModbusServerRange0Write(ModbusServerRange value);

	ModbusServerRange getModbusServerRange1Read();

	void setModbusServerRange1Read(ModbusServerRange value);

	ModbusServerRange getModbusServerRange3Read();

	void setModbusServerRange3Read(ModbusServerRange value);

	ModbusServerRange getModbusServerRange4Read();

	void setModbusServerRange4Read(ModbusServerRange value);

	ModbusServerRange getModbusServerRange4Write();

	void setModbusServerRange4Write(ModbusServerRange value);

} // ModbusServerTable
