/*
 * The kinds of POU, plus data type declarations.
 */
package com.dravera.pas.hal.types;

/**
 * The kind of a POU.
 */
public enum PouSpecificType {
	PROGRAM,
	FUNCTION_BLOCK,
	FUNCTION,
	/** a data type declaration (TYPE ... END_TYPE) */
	TYPE
}
