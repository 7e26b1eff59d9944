/*
 * Fixed set of categories that group library functions; the enum declares its constants and
 * nothing more.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

/**
 * The categories the library gives its functions (the CATEGORY entry of a library element).
 */
public enum Category {
	ABSTRACT_TYPE_CONVERSION,
	ARITHMETIC,
	BIT_SHIFT,
	GENERAL_CALCULATION,
	LOGARITHMIC,
	PILZ_SYSTEM,
	SELECTION,
	TIME_AND_DATE,
	TRIGONOMETRIC,
	TYPE_CONVERSION
}
