/*
 * Unchecked; the module addition test expects it from moduleDefinitionFromString when a type name
 * is not in the catalogue.
 */
package com.dravera.pas.profibus.logic.utils;

/**
 * Thrown when no module definition of the catalogue has the module type asked for.
 */
public class ModuleUnknownException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ModuleUnknownException(String message) {
		super(message);
	}
}
