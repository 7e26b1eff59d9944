/*
 * Holds an unsigned 8 bit value in a short. Given and decoded values are both masked to the low 8
 * bits, so the value always lies between 0 and 255.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the USINT data type, an unsigned 8 bit integer held in a wider Java
 * type.
 */
public class USIntValue extends AIntegerValue {

	private short _value;

	/**
	 * Only the low 8 bits of the given value are kept.
	 */
	public USIntValue(short value) {
		_value = mask(value);
		convertToRuntimeValue();
	}

	/**
	 * Only the low 8 bits of the runtime value are kept, so an out of range value wraps.
	 */
	public USIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitUSIntValue(this);
	}

	public short getValue() {
		return _value;
	}

	public void setValue(short value) {
		_value = mask(value);
		convertToRuntimeValue();
	}

	private static short mask(short value) {
		// The short is widened to int before the mask, so -1 gives 255, which still fits in a
		// short, and 300 gives 44.
		return (short) (value & 0xFF);
	}

	@Override
	protected void initialize() {
		_value = 0;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// intValue keeps the low 32 bits and the mask then keeps the low 8, so runtime 261 decodes
		// to 5 and -1 decodes to 255.
		_value = (short) (_runtimeValue.intValue() & 0xFF);
	}

	@Override
	protected void convertToRuntimeValue() {
		_runtimeValue = BigInteger.valueOf(_value);
	}
}
