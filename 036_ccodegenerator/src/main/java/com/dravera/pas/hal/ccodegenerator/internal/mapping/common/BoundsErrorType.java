/*
 * Each constant carries a fixed error code, held as a string, which getErrorCode returns
 * unchanged.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

/**
 * Which bound an array index check found broken, with the error code the runtime's error function
 * gets for it (1: out of bounds, too low; 2: out of bounds, too high).
 */
public enum BoundsErrorType {
	indexTooLow("1"), indexTooHigh("2"); //$NON-NLS-1$ //$NON-NLS-2$

	private final String errorCode;

	private BoundsErrorType(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
