package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

/**
 * This class represents a value of a type that cannot be decoded; it keeps the text received. The runtime value is the text itself.
 */
public class UndefinedValue extends AValue {

	private String _value;
	private String _runtimeValue;

	public UndefinedValue(String value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitUndefinedValue(this);
	}

	public String getValue() {
		return _value;
	}

	public void setValue(String value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public String getRuntimeValue() {
		return _runtimeValue;
	}

	@Override
	protected void initialize() {
		_value = "";
	}

	@Override
	protected void convertFromRuntimeValue() {
		_value = _runtimeValue;
	}

	@Override
	protected void convertToRuntimeValue() {
		_runtimeValue = _value;
	}
}
