/*
 * REAL operands are compared as float, LREAL as double, OTHER exactly.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

/**
 * The kind of number a value of the rung colouring is: floating point values are compared as
 * such.
 */
public enum RCSimpleDataType
{
	REAL,
	LREAL,
	OTHER
}
