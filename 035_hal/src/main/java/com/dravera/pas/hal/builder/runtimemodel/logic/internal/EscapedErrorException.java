/*
 * A checked exception carrying only a message; because it is checked, every method it passes
 * through must declare it up to the caller that ends the generation.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

/**
 * Thrown when code generation meets an error it cannot report in the generated code (an invalid
 * ladder diagram graph, an unsupported construct); the caller stops the generation.
 */
public class EscapedErrorException extends Exception {

	/**
	 * Fixed serial version for this serializable exception type.
	 */
	private static final long serialVersionUID = 1L;

	public EscapedErrorException(String message) {
		super(message);
	}
}
