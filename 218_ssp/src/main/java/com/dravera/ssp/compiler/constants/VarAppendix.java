package com.dravera.ssp.compiler.constants;

public class VarAppendix
{
	/**
	 * Appendix for function instance names
	 */
	public static final String FUNCTION_INSTANCE_APP = "__instance__";
	
	/**
	 * Appendix for generated C variable instance names
	 */
	public static final String C_VAR_INSTANCE_APP = "__pilz_gen__";
}
