/*
 * Holds a Modbus/TCP client's function code and the address and length blocks it transmits and
 * receives; PAS_setConnectionDataSettings reads the function code here.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object '<em><b>ModbusClientSettings</b></em>'.
 */
public interface ModbusClientSettings extends PObject {
	ModbusFunctionCodes getFunctionCode();

	void setFunctionCode(ModbusFunctionCodes value);

	ModbusDataAccess getTransmissionDataAccess();

	void setTransmissionDataAccess(ModbusDataAccess value);

	ModbusDataAccess getReceptionDataAccess();

	void setReceptionDataAccess(ModbusDataAccess value);

} // ModbusClientSettings
