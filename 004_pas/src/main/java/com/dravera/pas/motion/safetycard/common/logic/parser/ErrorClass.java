/*
 * Maps the class names the card reports to constants by a case-insensitive match on the trimmed
 * name, with UNKNOWN as the fallback.
 */
package com.dravera.pas.motion.safetycard.common.logic.parser;

/**
 * The class of an error the card reports in its error stack.
 */
public enum ErrorClass {
	FAULT("Fault"),
	WARNING("Warning"),
	INFORMATION("Information"),
	LIMIT("Limit"),
	FATAL("Fatal"),
	/** An error code the card's error list does not name. */
	UNKNOWN("");

	private final String _name;

	ErrorClass(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	/**
	 * @return the class with this name (case is ignored), or UNKNOWN
	 */
	public static ErrorClass fromName(String name) {
		for (ErrorClass errorClass : values()) {
			// UNKNOWN is skipped, so a null or blank name, which becomes the empty string, is
			// never matched against UNKNOWN's empty name; it still ends as UNKNOWN through the
			// fallback.
			if (errorClass != UNKNOWN && errorClass._name.equalsIgnoreCase(name == null ? "" : name.trim())) {
				return errorClass;
			}
		}
		return UNKNOWN;
	}
}
