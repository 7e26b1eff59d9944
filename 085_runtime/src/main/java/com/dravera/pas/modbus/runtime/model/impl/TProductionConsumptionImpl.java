/*
 * Holds one production or consumption entry: an sspID string plus a data offset and a data length.
 * All three are plain stored values, null and 0 until set.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.TProductionConsumption;

public class TProductionConsumptionImpl implements TProductionConsumption {

	protected String sspID;
	/**
	 * Both ints accept any value, including negatives, and nothing here checks them against each
	 * other or against any data area.
	 */
	protected int dataOffset;
	protected int dataLength;

	protected TProductionConsumptionImpl() {
		super();
	}

	@Override
	public String getSspID() {
		return sspID;
	}

	@Override
	public void setSspID(String value) {
		sspID = value;
	}

	@Override
	public int getDataOffset() {
		return dataOffset;
	}

	@Override
	public void setDataOffset(int value) {
		dataOffset = value;
	}

	@Override
	public int getDataLength() {
		return dataLength;
	}

	@Override
	public void setDataLength(int value) {
		dataLength = value;
	}

} // TProductionConsumptionImpl
