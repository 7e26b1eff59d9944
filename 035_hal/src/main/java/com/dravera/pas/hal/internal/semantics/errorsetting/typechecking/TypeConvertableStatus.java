/*
 * Outcome of a type conversion check: allowed, allowed with a warning, refused, or undecidable.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

/**
 * Result of checking whether a value of one type may be converted to another.
 */
public enum TypeConvertableStatus {
	CONVERTABLE,
	CONVERTABLE_WITH_WARNING,
	NOT_CONVERTABLE,
	CANNOT_DETERMINE
}
