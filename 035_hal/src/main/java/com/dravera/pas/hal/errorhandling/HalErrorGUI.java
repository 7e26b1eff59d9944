/*
 * Holds an error code and a message text for display and maps the code's severity to an Eclipse
 * marker severity; subclasses add where the error is.
 */
package com.dravera.pas.hal.errorhandling;

/**
 * An error or warning found in an IEC 61131-3 text, as it is shown to the user: its code and its
 * text.
 */
public abstract class HalErrorGUI {
	private final ErrorCodes _errorCode;
	/**
	 * Not final, because setErrorText may replace the message after construction.
	 */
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

	/** The message of the error (the problem marker's text). */
	public String getText() {
		return getErrorText();
	}

	/**
	 * The severity of the error as a problem marker takes it: IMarker.SEVERITY_ERROR,
	 * SEVERITY_WARNING or SEVERITY_INFO.
	 */
	public int getSeverity() {
		ErrorCodes code = getErrorCode();
		// A missing code or severity is reported as an error rather than dropped.
		if (code == null || code.getSeverity() == null) {
			return org.eclipse.core.resources.IMarker.SEVERITY_ERROR;
		}
		switch (code.getSeverity()) {
		case ERROR:
			return org.eclipse.core.resources.IMarker.SEVERITY_ERROR;
		case WARNING:
			return org.eclipse.core.resources.IMarker.SEVERITY_WARNING;
		// Every severity other than ERROR and WARNING becomes info.
		default:
			return org.eclipse.core.resources.IMarker.SEVERITY_INFO;
		}
	}

	public void setErrorText(String errorText) {
		_errorText = errorText;
	}

	@Override
	public String toString() {
		// Severity WARNING gives "WARNING ", then the constant name, ": " and the text; the code
		// must not be null here.
		return _errorCode.getSeverity() + " " + _errorCode.name() + ": " + _errorText;
	}
}
