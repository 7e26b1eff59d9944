/*
 * Maps each fixed-point math operation to the names of two C functions, one for FIXED and one for
 * LFIXED operands, kept in functionName32 and functionName64 and returned unchanged by the two
 * getters.
 */
package com.dravera.ssp.compiler.constants;

public enum EFixedPointMathSystemFunction
{
	SQRT("X_RPL_SYSTEMFUNCTIONS_FIXED_u32sqrt", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32sqrt"),
	SIN("X_RPL_SYSTEMFUNCTIONS_FIXED_u32sin", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32sin"),
	COS("X_RPL_SYSTEMFUNCTIONS_FIXED_u32cos", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32cos"),
	TAN("X_RPL_SYSTEMFUNCTIONS_FIXED_u32tan", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32tan"),
	ASIN("X_RPL_SYSTEMFUNCTIONS_FIXED_u32asin", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32asin"),
	ACOS("X_RPL_SYSTEMFUNCTIONS_FIXED_u32acos", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32acos"),
	ATAN("X_RPL_SYSTEMFUNCTIONS_FIXED_u32atan", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32atan"),
	EXP("X_RPL_SYSTEMFUNCTIONS_FIXED_u32exp", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32exp"),
	LOG2("X_RPL_SYSTEMFUNCTIONS_FIXED_u32log2", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32log2"),
	LN("X_RPL_SYSTEMFUNCTIONS_FIXED_u32ln", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32ln"),
	LOG("X_RPL_SYSTEMFUNCTIONS_FIXED_u32log10", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32log10"),
	POW("X_RPL_SYSTEMFUNCTIONS_FIXED_u32pow", "X_RPL_SYSTEMFUNCTIONS_LFIXED_u32pow"),
	/**
	 * MUL and DIV use names without the X_RPL_SYSTEMFUNCTIONS prefix that every other entry
	 * carries.
	 */
	MUL("__fixed_mul", "__lfixed_mul"),
	DIV("__fixed_div", "__lfixed_div");

	/**
	 * Holds the FIXED or __fixed variant; the LFIXED or __lfixed variant goes in functionName64.
	 */
	private final String	functionName32;
	private final String	functionName64;

	EFixedPointMathSystemFunction(String functionName32, String functionName64)
	{
		this.functionName32 = functionName32;
		this.functionName64 = functionName64;
	}

	public String getFunctionName32()
	{
		return functionName32;
	}

	public String getFunctionName64()
	{
		return functionName64;
	}
}
