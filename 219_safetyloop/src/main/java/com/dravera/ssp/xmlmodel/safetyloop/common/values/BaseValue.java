/*
 * Holds the type and info text shared by every typed value; subclasses supply the value text and
 * its comparison, and hasSameType compares types only.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.values;

public abstract class BaseValue implements TypedValue {
	private ValueType type;
	private String info;

	public BaseValue(ValueType type, String info) {
		this.type = type;
		this.info = info;
	}

	@Override
	public ValueType getType() {
		return type;
	}

	@Override
	public String getInfo() {
		return info;
	}

	@Override
	public boolean hasSameType(TypedValue compareObject) {
		return getType().equals(compareObject.getType());
	}
}
