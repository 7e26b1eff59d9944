/*
 * Holds the base cycle time and the mapping table for the whole entity.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;

public class ModbusTCPGlobalConfigurationImpl implements ModbusTCPGlobalConfiguration {

	protected int baseCycleTime;
	/**
	 * Null until setModbusMappingTable is called; unlike the connection settings, the table is not
	 * created here, so callers must set one before reading its ranges.
	 */
	protected ModbusMappingTable modbusMappingTable;

	protected ModbusTCPGlobalConfigurationImpl() {
		super();
	}

	@Override
	public int getBaseCycleTime() {
		return baseCycleTime;
	}

	@Override
	public void setBaseCycleTime(int value) {
		baseCycleTime = value;
	}

	@Override
	public ModbusMappingTable getModbusMappingTable() {
		return modbusMappingTable;
	}

	@Override
	public void setModbusMappingTable(ModbusMappingTable value) {
		modbusMappingTable = value;
	}

} // ModbusTCPGlobalConfigurationImpl
