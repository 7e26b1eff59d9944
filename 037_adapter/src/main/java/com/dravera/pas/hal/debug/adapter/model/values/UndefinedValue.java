/*
 * Holds a value whose type could not be decoded, keeping the text received. apply casts the switch
 * to IValuesVisitor and calls visitUndefinedValue, so any other Switch throws ClassCastException.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

/**
 * This class represents a value of a type that cannot be decoded; it keeps the text received.
 */
public class UndefinedValue extends ATextValue {

	public UndefinedValue(String value) {
		super(value);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitUndefinedValue(this);
	}
}
