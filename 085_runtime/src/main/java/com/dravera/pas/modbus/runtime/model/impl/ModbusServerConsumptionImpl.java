/*
 * Concrete server consumption that adds nothing to the inherited consumption; only this package or
 * subclasses can call its constructor.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

public class ModbusServerConsumptionImpl extends ConsumptionImpl implements ModbusServerConsumption {

	protected ModbusServerConsumptionImpl() {
		super();
	}

} // ModbusServerConsumptionImpl
