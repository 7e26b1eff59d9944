/*
 * Holds a Java int and encodes it as a BigInteger runtime value; decoding narrows the runtime
 * value back to an int.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the DINT data type, a signed 32 bit integer.
 */
public class DIntValue extends AIntegerValue {

	private int _value;

	public DIntValue(int value) {
		_value = value;
		convertToRuntimeValue();
	}

	/**
	 * Bits beyond the 32 of the type are dropped, so an out of range runtime value wraps.
	 */
	public DIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitDIntValue(this);
	}

	public int getValue() {
		return _value;
	}

	public void setValue(int value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void initialize() {
		_value = 0;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// intValue keeps the low 32 bits in two's complement, so runtime 2147483648 decodes to
		// -2147483648 and 4294967295 decodes to -1.
		_value = _runtimeValue.intValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		// Every int fits, so encoding never loses bits.
		_runtimeValue = BigInteger.valueOf(_value);
	}
}
