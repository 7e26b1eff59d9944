/*
 * Plain constants with no fields or methods, used as tags; valueOf with a matching aggregate name
 * such as ARRAY gives that kind.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

/**
 * What an operand of the generated code is: a literal, a simple variable, an element of an array
 * or a structure, a function block instance, or the result of an operation. The aggregate names
 * match the HAL's CompositeTypeConstants, so a resolved aggregate type maps by name.
 */
public enum PrimaryKind {
	LITERAL, SIMPLE_VARIABLE, ARRAY, STRUCTURE, FUNCTION_BLOCK, PROGRAM, SUBRANGE, UNDEFINED, OPERATION
}
