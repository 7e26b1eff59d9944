/*
 * Holds one operand slot of a gate, filled by the watched values as they arrive and read by
 * GateStateEvaluator. Its type defaults to OTHER, so unless it is set otherwise the operand is
 * compared exactly.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCSimpleDataType;

/**
 * An operand of a gate: a watched variable (named by its fully qualified name, its value set as
 * it arrives) or a constant.
 */
public class GateVertexValue
{
	private String _fqvn;
	private Number _value;
	private RCSimpleDataType _simpleDataType = RCSimpleDataType.OTHER;

	/** The fully qualified name of the variable, null for a constant. */
	public String getFqvn()
	{
		return _fqvn;
	}

	public void setFqvn(String fqvn)
	{
		_fqvn = fqvn;
	}

	/** The value, null while no value of the variable has arrived. */
	public Number getValue()
	{
		return _value;
	}

	/**
	 * A null value makes the evaluator treat the contact's state as unknown.
	 */
	public void setValue(Number value)
	{
		_value = value;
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
