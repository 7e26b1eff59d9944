/*
 * Stores a float and keeps a BigDecimal runtime value. Encoding goes through Float.toString and
 * decoding through floatValue; setRuntimeValue keeps the given BigDecimal unchanged and derives
 * the float from it.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;

/**
 * This class represents the REAL data type. The runtime value is the decimal form of the number,
 * so a value built from its decimal text keeps exactly that text.
 */
public class RealValue extends AValue {

	private float _value;
	private BigDecimal _runtimeValue;

	/**
	 * NaN and the infinities have no decimal form and throw NumberFormatException.
	 */
	public RealValue(float value) {
		_value = value;
		convertToRuntimeValue();
	}

	public RealValue(BigDecimal runtimeValue) {
		_runtimeValue = runtimeValue;
		initialize();
		convertFromRuntimeValue();
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitRealValue(this);
	}

	public float getValue() {
		return _value;
	}

	public void setValue(float value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public BigDecimal getRuntimeValue() {
		return _runtimeValue;
	}

	public void setRuntimeValue(BigDecimal runtimeValue) {
		_runtimeValue = runtimeValue;
		convertFromRuntimeValue();
	}

	@Override
	protected void initialize() {
		_value = 0;
	}

	@Override
	protected void convertFromRuntimeValue() {
		// A runtime value beyond float range decodes to an infinity, and digits a float cannot
		// hold are rounded away, although the runtime value keeps them.
		_value = _runtimeValue.floatValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		// Float.toString gives the shortest text that reads back as the same float, so 0.1f
		// encodes as 0.1 rather than the long exact binary expansion that new BigDecimal(0.1f)
		// would give.
		_runtimeValue = new BigDecimal(Float.toString(_value));
	}
}
