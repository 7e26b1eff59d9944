/*
 * Holds a Java long and encodes it as a BigInteger runtime value; decoding narrows the runtime
 * value back to a long.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the LINT data type, a signed 64 bit integer.
 */
public class LIntValue extends AIntegerValue {

	private long _value;

	public LIntValue(long value) {
		_value = value;
		convertToRuntimeValue();
	}

	/**
	 * Bits beyond the 64 of the type are dropped, so an out of range runtime value wraps.
	 */
	public LIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitLIntValue(this);
	}

	public long getValue() {
		return _value;
	}

	public void setValue(long value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void initialize() {
		_value = 0;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// longValue keeps the low 64 bits in two's complement, so runtime 9223372036854775808
		// decodes to -9223372036854775808.
		_value = _runtimeValue.longValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		// Every long fits, so encoding never loses bits.
		_runtimeValue = BigInteger.valueOf(_value);
	}
}
