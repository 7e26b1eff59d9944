/*
 * Pairs a found operand with its kind, VARIABLE or CONSTANT; the value is stored as given and not
 * checked against the kind. The data type stays OTHER until a caller sets it.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

/**
 * An operand of a ladder node found in the code: a variable reference or a constant (a Number).
 */
public class RCNodeValue
{
	public enum ValueType
	{
		VARIABLE,
		CONSTANT
	}

	private final Object _value;
	private final ValueType _valueType;
	private RCSimpleDataType _simpleDataType = RCSimpleDataType.OTHER;

	public RCNodeValue(Object value, ValueType valueType)
	{
		_value = value;
		_valueType = valueType;
	}

	public Object getValue()
	{
		return _value;
	}

	public ValueType getValueType()
	{
		return _valueType;
	}

	public RCSimpleDataType getSimpleDataType()
	{
		return _simpleDataType;
	}

	public void setSimpleDataType(RCSimpleDataType simpleDataType)
	{
		_simpleDataType = simpleDataType;
	}
}
