/*
 * Checked exception whose constructors only hand the message and the cause on to Exception, so
 * callers must declare or catch it.
 */
package com.dravera.pas.motion.safetycard.stober.logic.exception;

/**
 * Thrown when an INI file cannot be read or its contents cannot be accepted.
 */
public class IniFileException extends Exception {

	public IniFileException() {
		super();
	}

	public IniFileException(final String s) {
		super(s);
	}

	public IniFileException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public IniFileException(final Throwable cause) {
		super(cause);
	}

	private static final long serialVersionUID = 1L;

}
