/*
 * Two POU kinds, function block and function; each constant stores a literal equal to its own
 * name, so getLiteral() and name() return the same string.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

/**
 * Kind of an IEC 61131-3 POU that an aspect block can call; the literal is the kind as the IEC
 * data service names it.
 */
public enum IEC1131Type
{
	FUNCTION_BLOCK("FUNCTION_BLOCK"), //$NON-NLS-1$
	FUNCTION("FUNCTION"); //$NON-NLS-1$

	private final String literal;

	private IEC1131Type(String literal)
	{
		this.literal = literal;
	}

	public String getLiteral()
	{
		return literal;
	}
}
