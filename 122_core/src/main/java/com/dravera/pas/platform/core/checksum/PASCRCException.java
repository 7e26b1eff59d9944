/*
 * Unchecked exception that carries a checksum failure message and, if given, its cause, such as
 * the input or output error that kept a stored checksum from being read or written.
 */
package com.dravera.pas.platform.core.checksum;

/**
 * Thrown when a stored checksum does not match the computed one, or cannot be read or written,
 * which means the file was changed outside the application or is damaged. It is unchecked: it
 * can come out of any model access, and the callers that can react to it (usually by marking the
 * project corrupt) catch it where they need to.
 */
public class PASCRCException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PASCRCException(String message) {
		super(message);
	}

	public PASCRCException(String message, Throwable cause) {
		super(message, cause);
	}
}
