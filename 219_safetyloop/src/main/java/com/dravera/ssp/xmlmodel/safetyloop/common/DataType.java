/*
 * Lists the fixed-width binary types; each pairs a display name, a per-element byte size, an
 * element count and the matching ValueType. The total width is size times count: INT32U is 4 × 1 =
 * 4 bytes, while SSP_ID is eight 1-byte elements, so 1 × 8 = 8 bytes.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

/**
 * The Enum DataType indicates size and value format of a binary type.
 * 
 * 
 */
public enum DataType {

	INT64U("INT64U", 8, 1, ValueType.INT64U), 
	INT64S("INT64S", 8, 1, ValueType.INT64S), 
	INT32U("INT32U", 4, 1, ValueType.INT32U), 
	INT32S("INT32S", 4, 1, ValueType.INT32S), 
	INT16U("INT16U", 2, 1, ValueType.INT16U), 
	INT16S("INT16S", 2, 1, ValueType.INT16S), 
	INT8U("INT8U", 1, 1, ValueType.INT8U), 
	INT8S("INT8S", 1, 1, ValueType.INT8S), 
	/**
	 * Eight single bytes rather than one 8-byte value, so its length is 8.
	 */
	SSP_ID("SSP_ID", 1, 8, ValueType.SSP_ID), 
	SSP_TTIMES("SSP_TTIMES", 4, 1, ValueType.SSP_TTIMES), 
	TBOOL("TBOOL", 1, 1, ValueType.TBOOL);

	private String name;
	private int size;
	private int count;
	private ValueType valueType;

	DataType(String name, int size, int count, ValueType valueType) {
		this.name = name;
		this.size = size;
		this.count = count;
		this.valueType = valueType;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return size;
	}

	public int getCount() {
		return count;
	}

	public ValueType toValueType() {
		return valueType;
	}

	/**
	 * The total width in bytes, size times count.
	 */
	public int getLength() {
		return size * count;
	}
}
