/*
 * Holds a Java short and encodes it as a BigInteger runtime value; decoding narrows the runtime
 * value back to a short.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the INT data type, a signed 16 bit integer.
 */
public class IntValue extends AIntegerValue {

	private short _value;

	public IntValue(short value) {
		_value = value;
		convertToRuntimeValue();
	}

	/**
	 * Bits beyond the 16 of the type are dropped, so an out of range runtime value wraps.
	 */
	public IntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitIntValue(this);
	}

	public short getValue() {
		return _value;
	}

	public void setValue(short value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void initialize() {
		_value = 0;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// shortValue keeps the low 16 bits in two's complement, so runtime 40000 decodes to -25536
		// and 65535 decodes to -1.
		_value = _runtimeValue.shortValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		// Every short fits, so encoding never loses bits.
		_runtimeValue = BigInteger.valueOf(_value);
	}
}
