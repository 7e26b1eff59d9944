package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

/**
 * This class represents the STRING data type. The runtime value is the text itself.
 */
public class StringValue extends AValue {

	private String _value;
	private String _runtimeValue;

	public StringValue(String value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitStringValue(this);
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
