/*
 * Unchecked, so it passes through callers that do not declare it; the message text is passed on
 * unchanged.
 */
package com.dravera.pas.profibus.logic.utils;

/**
 * Thrown when the modules added exceed the module count of the configuration.
 */
public class MaxModuleCountExceededException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MaxModuleCountExceededException(String message) {
		super(message);
	}
}
