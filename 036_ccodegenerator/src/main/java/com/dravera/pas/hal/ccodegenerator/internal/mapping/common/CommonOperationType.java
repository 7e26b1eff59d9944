/*
 * Tags for steps shared by IL and ST translation; get() yields each constant's own name through
 * the interface default.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

/**
 * The operations common to all languages: declaring variables, initialising them, assigning and
 * calling functions.
 */
public enum CommonOperationType implements IOperationType {
	ASSIGN, DECLARE_EXTERNAL_VARIABLE, DECLARE_VARIABLE, FUNCTION_CALL, INITIALIZE
}
