package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object '<em><b>ModbusClientSettings</b></em>'.
 * Written from its callers (no model source in the repo); EMF-generated style.
 */
public interface ModbusClientSettings extends PObject {
	ModbusFunctionCodes getFunctionCode();

	void setFunctionCode(ModbusFunctionCodes value);

	ModbusDataAccess getTransmissionDataAccess();

	void setTransmissionDataAccess(ModbusDataAccess value);

	ModbusDataAccess getReceptionDataAccess();

	void setReceptionDataAccess(ModbusDataAccess value);

} // ModbusClientSettings
