package com.dravera.pas.hal.errorhandling;

/**
 * An error or warning found in an IEC 61131-3 text, as it is shown to the user: its code and its
 * text.
 */
public abstract class HalErrorGUI {
	private final ErrorCodes _errorCode;
	private String _errorText;

	protected HalErrorGUI(ErrorCodes errorCode, String errorText) {
		_errorCode = errorCode;
		_errorText = errorText;
	}

	public ErrorCodes getErrorCode() {
		return _errorCode;
	}

	/**
	 * The message shown for the error.
	 */
	public String getErrorText() {
		return _errorText;
	}

	public void setErrorText(String errorText) {
		_errorText = errorText;
	}

	@Override
	public String toString() {
		return _errorCode.getSeverity() + " " + _errorCode.name() + ": " + _errorText;
	}
}
