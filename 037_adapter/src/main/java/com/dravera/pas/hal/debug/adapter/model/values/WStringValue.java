/*
 * Holds a WSTRING as text in ATextValue. apply casts the switch to IValuesVisitor and calls
 * visitWStringValue, so any other Switch throws ClassCastException.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

/**
 * This class represents the WSTRING data type.
 */
public class WStringValue extends ATextValue {

	public WStringValue(String value) {
		super(value);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitWStringValue(this);
	}
}
