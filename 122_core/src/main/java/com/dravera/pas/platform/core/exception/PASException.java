/*
 * Checked exception with a message and an optional cause, for platform failures that callers must
 * declare or handle.
 */
package com.dravera.pas.platform.core.exception;

/**
 * Checked exception for failures of the platform that the caller is expected to handle. The
 * message is meant for the log and, where callers show it, for the user.
 */
public class PASException extends Exception {

	private static final long serialVersionUID = 1L;

	public PASException(String message) {
		super(message);
	}

	public PASException(String message, Throwable cause) {
		super(message, cause);
	}
}
