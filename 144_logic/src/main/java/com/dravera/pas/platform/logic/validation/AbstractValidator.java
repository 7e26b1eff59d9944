/*
 * Base for validators: a subclass implements isValid and, when the check fails, records the reason
 * through setMessage and setErrorCode for the caller to read afterwards. Nothing here resets them,
 * so after a passing check they still hold what the last failed check set, and the error code is 0
 * before any failure.
 */
package com.dravera.pas.platform.logic.validation;

/**
 * A check of a value that, when it fails, leaves a message for the user and an error code.
 *
 * @param <T> the type of the checked value
 */
public abstract class AbstractValidator<T> {

	private String _message;
	private int _errorCode;

	/**
	 * @return true if the value is valid; otherwise the message and error code tell why
	 */
	public abstract boolean isValid(T value);

	public String getMessage() {
		return _message;
	}

	protected void setMessage(String message) {
		_message = message;
	}

	public int getErrorCode() {
		return _errorCode;
	}

	protected void setErrorCode(int errorCode) {
		_errorCode = errorCode;
	}
}
