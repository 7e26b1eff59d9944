/*
 * Holds the entity-wide base cycle time and the server mapping table; both are plain values
 * replaced through their setters.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The global configuration of the runtime entity: base cycle time and server table.
 */
public interface ModbusTCPGlobalConfiguration {
	int getBaseCycleTime();

	void setBaseCycleTime(int value);

	ModbusMappingTable getModbusMappingTable();

	void setModbusMappingTable(ModbusMappingTable value);
} // ModbusTCPGlobalConfiguration
