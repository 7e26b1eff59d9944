/*
 * Unchecked, so code that adds modules can throw it without declaring it; the message is passed on
 * unchanged.
 */
package com.dravera.pas.profibus.logic.utils;

/**
 * Thrown when the modules added exceed the input or output bytes of the configuration.
 */
public class MaxByteExceededException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MaxByteExceededException(String message) {
		super(message);
	}
}
