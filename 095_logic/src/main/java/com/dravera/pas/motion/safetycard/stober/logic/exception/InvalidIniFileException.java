/*
 * Signals an INI file judged invalid; it extends IniFileException, so base-type handlers catch it,
 * and each constructor just forwards to the base.
 */
package com.dravera.pas.motion.safetycard.stober.logic.exception;

public class InvalidIniFileException extends IniFileException {

	public InvalidIniFileException() {
		super();
	}

	public InvalidIniFileException(final String s) {
		super(s);
	}

	public InvalidIniFileException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public InvalidIniFileException(final Throwable cause) {
		super(cause);
	}

	private static final long serialVersionUID = 7871456092435069584L;

}
