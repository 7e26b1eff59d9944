/*
 * Statement kinds used as IOperationType tags; get() returns each constant's own name via the
 * interface default.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.st;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IOperationType;

/**
 * The ST statements the generator translates.
 */
public enum STOperationType implements IOperationType {
	ASSIGNMENT, CALLFB, CASE, EXIT, FOR, IF, REPEAT, RETURN, WHILE
}
