/*
 * Adds only the visitor hook to ATextValue, so a STRING's runtime value is its text unchanged,
 * null included.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

/**
 * This class represents the STRING data type.
 */
public class StringValue extends ATextValue {

	public StringValue(String value) {
		super(value);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitStringValue(this);
	}
}
