/*
 * Implemented by the common, IL and ST enums; every enum constant already supplies name(), and
 * get() is overridden only where a C operator exists.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

/**
 * A kind of operation the generator translates (an IL instruction, an ST statement or operator,
 * a common step such as a declaration); its name appears in the comments of the generated code.
 */
public interface IOperationType {

	String name();

	/** The C operator of an operator kind; the name for the other kinds. */
	default String get() {
		return name();
	}
}
