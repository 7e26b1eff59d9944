/*
 * Keeps a text and its runtime value as the same String, copied across by the convert methods; a
 * null text is accepted and gives a null runtime value.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

/**
 * This is the representation of a value held as text: the runtime value is the text itself.
 */
public abstract class ATextValue extends AValue {

	private String _value;
	private String _runtimeValue;

	public ATextValue(String value) {
		_value = value;
		convertToRuntimeValue();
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

	/**
	 * The constructor does not call this, and convertFromRuntimeValue overwrites the text anyway.
	 */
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
