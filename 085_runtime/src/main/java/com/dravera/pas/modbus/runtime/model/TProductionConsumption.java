/*
 * Places one SSP item in a register range by its id, an integer offset and an integer length.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * An entry of a register range of the server table: its SSP id, offset and length.
 */
public interface TProductionConsumption {
	String getSspID();

	void setSspID(String value);

	int getDataOffset();

	void setDataOffset(int value);

	int getDataLength();

	void setDataLength(int value);
} // TProductionConsumption
