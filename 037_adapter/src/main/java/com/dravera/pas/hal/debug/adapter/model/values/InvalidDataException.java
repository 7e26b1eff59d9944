/*
 * A checked exception carrying only a message, so code that builds values from bit arrays must
 * catch or declare it.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

/**
 * Thrown when data given to build a value does not fit the value's type.
 */
public class InvalidDataException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidDataException(String message) {
		super(message);
	}

}
