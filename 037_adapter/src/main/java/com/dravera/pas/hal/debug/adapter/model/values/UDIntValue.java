/*
 * Holds an unsigned 32 bit value in a long. Given and decoded values are both masked to the low 32
 * bits, so the value always lies between 0 and 4294967295.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the UDINT data type, an unsigned 32 bit integer held in a wider Java
 * type.
 */
public class UDIntValue extends AIntegerValue {

	private long _value;

	/**
	 * Only the low 32 bits of the given value are kept.
	 */
	public UDIntValue(long value) {
		_value = mask(value);
		convertToRuntimeValue();
	}

	/**
	 * Only the low 32 bits of the runtime value are kept, so an out of range value wraps.
	 */
	public UDIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitUDIntValue(this);
	}

	public long getValue() {
		return _value;
	}

	public void setValue(long value) {
		_value = mask(value);
		convertToRuntimeValue();
	}

	private static long mask(long value) {
		// For example, -1 becomes 4294967295 and 4294967296 becomes 0.
		return value & 0xFFFFFFFFL;
	}

	@Override
	protected void initialize() {
		_value = 0;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// longValue keeps the low 64 bits and the mask then keeps the low 32, so runtime
		// 4294967301 decodes to 5 and -1 decodes to 4294967295.
		_value = _runtimeValue.longValue() & 0xFFFFFFFFL;
	}

	@Override
	protected void convertToRuntimeValue() {
		_runtimeValue = BigInteger.valueOf(_value);
	}
}
