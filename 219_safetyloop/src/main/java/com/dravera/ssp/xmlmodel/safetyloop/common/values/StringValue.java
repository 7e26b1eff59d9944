/*
 * Stores the value lower-cased and trimmed, so a null value fails in the constructor; equalsValue
 * compares it exactly with the other value's text.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.values;

public class StringValue extends BaseValue {
	private String value;

	public StringValue(ValueType type, String value, String info) {
		super(type, info);
		this.value = value.toLowerCase().trim();
	}

	@Override
	public String getValue() {
		return String.valueOf(value);
	}

	@Override
	public boolean equalsValue(TypedValue otherValue) {
		return getValue().compareTo(otherValue.getValue()) == 0;
	}
}
