/*
 * Pairs a character length read from the binary with the value that followed it; getValueString
 * unwraps the TypedValue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.document;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;

public class SizedValue
{
	private long length;
	private TypedValue value;

	public SizedValue(long length, TypedValue value)
	{
		super();
		this.length = length;
		this.value = value;
	}

	public long getLength()
	{
		return length;
	}

	public String getValueString()
	{
		return value.getValue();
	}
}
