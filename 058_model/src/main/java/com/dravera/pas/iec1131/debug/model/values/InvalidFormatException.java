/*
 * A checked exception without a message, thrown by the value formatters when asked for a format
 * their type lacks.
 */
package com.dravera.pas.iec1131.debug.model.values;

/**
 * Thrown when a value is asked for in a format its type does not have.
 */
public class InvalidFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidFormatException() {
		super();
	}
}
