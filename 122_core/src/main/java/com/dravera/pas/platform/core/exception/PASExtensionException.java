/*
 * Subtype of PASException, so code that catches PASException receives these failures too, while
 * callers that care can catch extension failures separately.
 */
package com.dravera.pas.platform.core.exception;

/**
 * Thrown when a contribution to one of the platform's extension points fails while it works on a
 * project, for example while the project is activated; callers treat the project as corrupt.
 */
public class PASExtensionException extends PASException {

	private static final long serialVersionUID = 1L;

	public PASExtensionException(String message) {
		super(message);
	}

	public PASExtensionException(String message, Throwable cause) {
		super(message, cause);
	}
}
