/*
 * Lists the binary value kinds; each pairs a display name, an element byte size, a count and the
 * matching ValueType. Every constant has a count of -1, and unlike DataType no total length is
 * derived from size and count.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

/**
 * The Enum ValueKind indicates size and value format of a binary value kind.
 * 
 * 
 */
public enum ValueKind {

	BYTE_ARR("BYTE_ARR", 1, -1, ValueType.BYTE_ARR), 
	STRING("STRING", 2, -1, ValueType.STRING), 
	STRING0("STRING0", 2, -1, ValueType.STRING0), 
	CODE("CODE", 1, -1, ValueType.CODE),
	IPV4ADDRESS("IPV4ADDRESS", 2, -1, ValueType.IPv4address);
	
	private String name;
	private int size;
	private int count;
	private ValueType valueType;
	
	ValueKind(String name, int size, int count, ValueType valueType) {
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
}
