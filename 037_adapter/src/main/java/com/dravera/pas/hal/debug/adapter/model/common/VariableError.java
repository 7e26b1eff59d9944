/*
 * Pairs a variable's fully qualified name with the DebugError reported for it; both are fixed at
 * construction and may be null, as the constructor checks neither.
 */
package com.dravera.pas.hal.debug.adapter.model.common;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

/**
 * The error of one variable of a watch, force or control request.
 */
public class VariableError {

	private final String _fullyQualifiedVariableName;
	private final DebugError _error;

	public VariableError(String fullyQualifiedVariableName, DebugError error) {
		_fullyQualifiedVariableName = fullyQualifiedVariableName;
		_error = error;
	}

	public String getFullyQualifiedVariableName() {
		return _fullyQualifiedVariableName;
	}

	public DebugError getError() {
		return _error;
	}

}
