/*
 * Carries which of three reasons stopped a control or force start, so callers can catch one
 * unchecked exception and branch on getErrorType().
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

/**
 * Thrown when a control or force of variables cannot be started, e.g. because the entered value
 * is not valid for the variable's type or another online activity blocks it.
 */
public class VariableForceStateException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** Why the start failed. */
	public enum StartForceErrorType {
		/** The entered value does not fit the variable. */
		INVALID_VALUE_FORMAT,
		/** Another online activity blocks the start, or the project is not in sync. */
		START_NOT_ALLOWED,
		/** The user cancelled the logon the start needs. */
		LOGON_CANCELLED
	}

	private final StartForceErrorType _errorType;

	public VariableForceStateException(StartForceErrorType errorType) {
		// The enum constant's name becomes the message, and a null type throws
		// NullPointerException here before the field is set.
		super(errorType.name());
		_errorType = errorType;
	}

	public StartForceErrorType getErrorType() {
		return _errorType;
	}
}
