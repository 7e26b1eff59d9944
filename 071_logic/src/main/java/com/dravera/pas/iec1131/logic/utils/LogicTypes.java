/*
 * Ten constants with no fields or behaviour. Their declaration order fixes ordinal() and the order
 * of values(), so inserting a constant in the middle shifts both.
 */
package com.dravera.pas.iec1131.logic.utils;

/**
 * What a piece of IEC 61131-3 code is (a variable, a POU instance, a function, a data type, ...):
 * the "TYPE" the editors' action resolver gives the context menu actions, which name the kinds
 * they are shown for.
 */
public enum LogicTypes {
	L1131_VARIABLE,
	L1131_USERDEFINEDVARIABLE,
	L1131_POU,
	L1131_POUINSTANCE,
	L1131_POUDESCRIPTOR,
	L1131_FUNCTION,
	L1131_DATATYPE,
	L1131_USERDEFINEDTYPE,
	L1131_DIAG,
	L1131_WILDCARD_FOR_POWERFLOW_ACTION
}
