/*
 * Maps LD block names to the arithmetic block kinds, matching in any case.
 */
package com.dravera.pas.hal.types;

/**
 * The arithmetic blocks of LD (ADD, SUB, MUL, DIV, MOD, MOVE).
 */
public final class LDArithmeticUtils {

	/**
	 * The arithmetic blocks.
	 */
	public enum ARITHMETIC_FUNCTION {
		ADD, SUB, MUL, DIV, MOD, MOVE
	}

	private LDArithmeticUtils() {
	}

	/**
	 * True when the function name (any case) is one of the arithmetic blocks.
	 */
	public static boolean isArithmeticFunction(String functionName) {
		return getArithmeticFunctionType(functionName) != null;
	}

	/**
	 * The arithmetic block of the name (any case), null when it is none.
	 */
	public static ARITHMETIC_FUNCTION getArithmeticFunctionType(String functionName) {
		// A null name is no arithmetic block and gives null.
		if (functionName != null) {
			for (ARITHMETIC_FUNCTION function : ARITHMETIC_FUNCTION.values()) {
				// Example: "add" and "Add" both give ADD.
				if (function.name().equalsIgnoreCase(functionName)) {
					return function;
				}
			}
		}
		return null;
	}
}
