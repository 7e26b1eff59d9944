/*
 * Holds, in final fields, a variable's fully qualified name and the AValue received for it; the
 * constructor stores both as given and checks neither for null.
 */
package com.dravera.pas.hal.debug.adapter.model.dpd;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;

/**
 * The value received for one variable shown in a powerflow view.
 */
public class PowerflowValue {

	private final String _fullyQualifiedVariableName;
	private final AValue _value;

	public PowerflowValue(String fullyQualifiedVariableName, AValue value) {
		_fullyQualifiedVariableName = fullyQualifiedVariableName;
		_value = value;
	}

	public String getFullyQualifiedVariableName() {
		return _fullyQualifiedVariableName;
	}

	public AValue getValue() {
		return _value;
	}

}
