/*
 * Stores a boolean and encodes it as runtime 1 or 0; decoding treats any nonzero runtime value as
 * TRUE.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the BOOL data type; its runtime value is 1 for TRUE and 0 for FALSE.
 */
public class BoolValue extends AIntegerValue {

	private boolean _value;

	public BoolValue(boolean value) {
		_value = value;
		convertToRuntimeValue();
	}

	/**
	 * Any runtime value other than 0 is TRUE.
	 */
	public BoolValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitBoolValue(this);
	}

	public boolean getValue() {
		return _value;
	}

	public void setValue(boolean value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void initialize() {
		_value = false;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// signum is 0 only for zero, so runtime values -1 and 2 both decode to TRUE.
		_value = _runtimeValue.signum() != 0;
	}

	@Override
	protected void convertToRuntimeValue() {
		// Encoding always gives exactly 1 or 0, whatever runtime value was decoded before.
		_runtimeValue = _value ? BigInteger.ONE : BigInteger.ZERO;
	}
}
