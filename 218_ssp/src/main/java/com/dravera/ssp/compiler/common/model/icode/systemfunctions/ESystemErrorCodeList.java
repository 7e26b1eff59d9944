/*
 * Lists the runtime error kinds with their numeric codes and readable descriptions. Codes run from
 * 0 for UNDEFINED_ERROR to 18 for FIXED_POINT_INVALID_VALUE without gaps, and each constant's code
 * equals its declaration position, so ordinal() and getErrorCode() give the same number; inserting
 * a constant anywhere but the end would break that match.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

public enum ESystemErrorCodeList {
	UNDEFINED_ERROR(0, "undefined error"),
	ARRAY_OUT_OF_BOUNDS_MIN_ERROR(1, "array out of bounds min error"),
	ARRAY_OUT_OF_BOUNDS_MAX_ERROR(2, "array out of bounds max error"),
	POINTER_OUT_OF_BOUNDS_MIN_ERROR(3, "pointer out of bounds min error"),
	POINTER_OUT_OF_BOUNDS_MAX_ERROR(4, "pointer out of bounds max error"),
	VARIABLE_OUT_OF_BOUNDS_MIN_ERROR(5, "variable out of bounds min error"),
	VARIABLE_OUT_OF_BOUNDS_MAX_ERROR(6, "variable out of bounds max error"),
	DIVISION_THROUGH_ZERO(7, "division through zero"),
	MODULO_THROUGH_ZERO(8, "modulo through zero"),
	CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE(9, "conversion out of range of target data type"),
	RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE(10, "result of time function outside representable range"),
	BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO(11, "bit shift argument n less than zero"),
	LIMIT_ARGUMENT_MN_IS_LARGER_THAN_MX(12, "limit argument mn is larger than mx"),
	MUX_ARGUMENT_K_OUT_OF_RANGE(13, "mux argument k out of range"),
	FLOATING_POINT_OVERFLOW(14, "floating point overflow"),
	FLOATING_POINT_UNDERFLOW(15, "floating point underflow"),
	FLOATING_POINT_INVALID_VALUE(16, "floating point invalid value"),
	FIXED_POINT_OVERFLOW(17, "fixed point overflow"),
	FIXED_POINT_INVALID_VALUE(18, "fixed point invalid value");
	
	/**
	 * Set only in the constructor and returned unchanged; for example DIVISION_THROUGH_ZERO gives
	 * 7 and MODULO_THROUGH_ZERO gives 8.
	 */
	private int errorCode;
	/**
	 * Unlike the name in EErrorReaction, the description is stored as passed, without going
	 * through StringCache.intern.
	 */
	private String description;
	
	private ESystemErrorCodeList(int errorCode, String description){
		this.errorCode = errorCode;
		this.description = description;
	}
	
	public int getErrorCode(){
		return errorCode;
	}

	public String getDescription(){
		return description;
	}

}
