/*
 * Marks INI data that duplicates an existing project; as an IniFileException it is caught by
 * handlers of the base type, and each constructor only forwards to the base.
 */
package com.dravera.pas.motion.safetycard.stober.logic.exception;

public class ExistingProjectDuplicateDataException extends IniFileException {

	public ExistingProjectDuplicateDataException() {
		super();
	}

	public ExistingProjectDuplicateDataException(final String s) {
		super(s);
	}

	public ExistingProjectDuplicateDataException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ExistingProjectDuplicateDataException(final Throwable cause) {
		super(cause);
	}

	private static final long serialVersionUID = 4191958274356514837L;

}
