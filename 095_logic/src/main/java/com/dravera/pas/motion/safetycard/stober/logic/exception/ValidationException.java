/*
 * Checked exception kept apart from the INI file exception so callers can tell a failed value
 * check from a failed read; its constructors only hand the message and the cause on to Exception.
 */
package com.dravera.pas.motion.safetycard.stober.logic.exception;

/**
 * Thrown when a value read from an INI file does not pass its check.
 */
public class ValidationException extends Exception {

	public ValidationException() {
		super();
	}

	public ValidationException(final String s) {
		super(s);
	}

	public ValidationException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ValidationException(final Throwable cause) {
		super(cause);
	}

	private static final long serialVersionUID = 1L;

}
