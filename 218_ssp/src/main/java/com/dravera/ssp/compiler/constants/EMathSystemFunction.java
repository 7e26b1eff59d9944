/*
 * Maps each floating-point math function to a pair of C function names, one ending in 32 and one
 * in 64, returned unchanged by getFunctionName32 and getFunctionName64. The constants are listed
 * alphabetically, and unlike the fixed-point table there are no MUL, DIV, LOG2 or POW entries.
 */
package com.dravera.ssp.compiler.constants;

public enum EMathSystemFunction
{
	ACOS("X_RPL_SYSTEMFUNCTIONS_u32ACos32", "X_RPL_SYSTEMFUNCTIONS_u32ACos64"), 
	ASIN("X_RPL_SYSTEMFUNCTIONS_u32ASin32", "X_RPL_SYSTEMFUNCTIONS_u32ASin64"),
	ATAN("X_RPL_SYSTEMFUNCTIONS_u32ATan32", "X_RPL_SYSTEMFUNCTIONS_u32ATan64"),
	COS("X_RPL_SYSTEMFUNCTIONS_u32Cos32", "X_RPL_SYSTEMFUNCTIONS_u32Cos64"),
	EXP("X_RPL_SYSTEMFUNCTIONS_u32Exp32", "X_RPL_SYSTEMFUNCTIONS_u32Exp64"),
	LN("X_RPL_SYSTEMFUNCTIONS_u32LN32", "X_RPL_SYSTEMFUNCTIONS_u32LN64"),
	LOG("X_RPL_SYSTEMFUNCTIONS_u32Log32", "X_RPL_SYSTEMFUNCTIONS_u32Log64"),
	SIN("X_RPL_SYSTEMFUNCTIONS_u32Sin32", "X_RPL_SYSTEMFUNCTIONS_u32Sin64"),
	SQRT("X_RPL_SYSTEMFUNCTIONS_u32Sqrt32", "X_RPL_SYSTEMFUNCTIONS_u32Sqrt64"),
	TAN("X_RPL_SYSTEMFUNCTIONS_u32Tan32", "X_RPL_SYSTEMFUNCTIONS_u32Tan64");

	private final String functionName32;
	private final String functionName64;

	EMathSystemFunction(String functionName32, String functionName64)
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
