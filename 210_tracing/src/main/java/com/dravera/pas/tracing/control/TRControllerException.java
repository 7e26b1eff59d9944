/*
 * Checked exception carrying only a message, for tracing controller failures.
 */
package com.dravera.pas.tracing.control;

public class TRControllerException extends Exception {

	private static final long serialVersionUID = 1L;

	public TRControllerException(String message) {
		super(message);
	}

}
