/*
 * Checked exception that carries only a message, so every caller up to the handler must catch or
 * declare it.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

/**
 * Thrown when the safety check of generated code fails (the two channels' code does not agree or
 * a rule of the safety checker is broken); the message says what failed.
 */
public class SafetyCheckException extends Exception {

	private static final long serialVersionUID = 1L;

	public SafetyCheckException(String message) {
		super(message);
	}
}
