/*
 * Holds a Java byte and encodes it as a BigInteger runtime value; decoding narrows the runtime
 * value back to a byte.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the SINT data type, a signed 8 bit integer.
 */
public class SIntValue extends AIntegerValue {

	private byte _value;

	public SIntValue(byte value) {
		_value = value;
		convertToRuntimeValue();
	}

	/**
	 * Bits beyond the 8 of the type are dropped, so an out of range runtime value wraps.
	 */
	public SIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitSIntValue(this);
	}

	public byte getValue() {
		return _value;
	}

	public void setValue(byte value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void initialize() {
		_value = 0;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// byteValue keeps the low 8 bits in two's complement, so runtime 200 decodes to -56 and
		// 255 decodes to -1.
		_value = _runtimeValue.byteValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		// Every byte fits, so encoding never loses bits.
		_runtimeValue = BigInteger.valueOf(_value);
	}
}
