/*
 * Checked exception for a failed exchange with PASconnect; callers must catch or declare it,
 * unlike MigrationException, and it carries a message, a cause, or both.
 */
package com.dravera.pas.platform.logic.pasconnect;

/**
 * The exchange with PASconnect, the tool that connects projects into one network, failed.
 */
public class PASconnectException extends Exception {

	private static final long serialVersionUID = 1L;

	public PASconnectException(String message) {
		super(message);
	}

	public PASconnectException(Throwable cause) {
		super(cause);
	}

	public PASconnectException(String message, Throwable cause) {
		super(message, cause);
	}
}
