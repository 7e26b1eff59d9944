/*
 * Concrete server production that adds nothing to the inherited production; only this package or
 * subclasses can call its constructor.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusServerProduction;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

public class ModbusServerProductionImpl extends ProductionImpl implements ModbusServerProduction {

	protected ModbusServerProductionImpl() {
		super();
	}

} // ModbusServerProductionImpl
