/*
 * Pairs each POU code kind with its integer code: NORMAL is 0, INSTRUMENTED is 1.
 */
package com.dravera.ssp.compiler.constants;

public enum PouCodeTypeEnum
{

	NORMAL(0), INSTRUMENTED(1);

	private final int codeType;

	private PouCodeTypeEnum(int codeType)
	{
		this.codeType = codeType;
	}

	public int getCodeType()
	{
		return this.codeType;
	}

}
