/*
 * Concrete Modbus client consumption; all state, including the connection cycle time, comes from
 * its base class.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;

public class ModbusClientConsumptionImpl extends ClientConsumptionImpl implements ModbusClientConsumption {

	protected ModbusClientConsumptionImpl() {
		super();
	}

} // ModbusClientConsumptionImpl
