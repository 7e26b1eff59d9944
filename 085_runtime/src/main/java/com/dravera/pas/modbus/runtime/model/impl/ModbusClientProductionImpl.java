/*
 * Concrete Modbus client production; cycle time and timeout come entirely from its base class.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;

public class ModbusClientProductionImpl extends ClientProductionImpl implements ModbusClientProduction {

	protected ModbusClientProductionImpl() {
		super();
	}

} // ModbusClientProductionImpl
