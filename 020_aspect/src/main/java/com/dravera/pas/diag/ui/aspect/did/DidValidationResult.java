/*
 * An immutable outcome of DIDComposite.validateDID, built only through OK, error and warning, so
 * at most one of isError and isWarning is true.
 */
package com.dravera.pas.diag.ui.aspect.did;

/**
 * The result of checking a diagnostic ID: fine, a warning (saved anyway) or an error (not saved),
 * with its message.
 */
public class DidValidationResult {

	/**
	 * A shared instance with neither flag set and a null message.
	 */
	public static final DidValidationResult OK = new DidValidationResult(false, false, null);

	private final boolean _error;

	private final boolean _warning;

	private final String _message;

	private DidValidationResult(boolean error, boolean warning, String message) {
		_error = error;
		_warning = warning;
		_message = message;
	}

	public static DidValidationResult error(String message) {
		return new DidValidationResult(true, false, message);
	}

	public static DidValidationResult warning(String message) {
		return new DidValidationResult(false, true, message);
	}

	public boolean isError() {
		return _error;
	}

	public boolean isWarning() {
		return _warning;
	}

	public String getMessage() {
		return _message;
	}
}
