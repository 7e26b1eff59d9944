/*
 * Holds an unsigned 16 bit value in an int. Given and decoded values are both masked to the low 16
 * bits, so the value always lies between 0 and 65535.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the UINT data type, an unsigned 16 bit integer held in a wider Java
 * type.
 */
public class UIntValue extends AIntegerValue {

	private int _value;

	/**
	 * Only the low 16 bits of the given value are kept.
	 */
	public UIntValue(int value) {
		_value = mask(value);
		convertToRuntimeValue();
	}

	/**
	 * Only the low 16 bits of the runtime value are kept, so an out of range value wraps.
	 */
	public UIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitUIntValue(this);
	}

	public int getValue() {
		return _value;
	}

	public void setValue(int value) {
		_value = mask(value);
		convertToRuntimeValue();
	}

	private static int mask(int value) {
		// For example, -1 becomes 65535 and 70000 becomes 4464.
		return value & 0xFFFF;
	}

	@Override
	protected void initialize() {
		_value = 0;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// intValue keeps the low 32 bits and the mask then keeps the low 16, so runtime 65541
		// decodes to 5 and -1 decodes to 65535.
		_value = _runtimeValue.intValue() & 0xFFFF;
	}

	@Override
	protected void convertToRuntimeValue() {
		_runtimeValue = BigInteger.valueOf(_value);
	}
}
