/*
 * Maps the generic LD conversion block names to concrete function names. Each block keeps its name
 * and an infix, and the concrete types are joined with that infix.
 */
package com.dravera.pas.hal.types;

/**
 * The type conversion blocks of LD whose types are given by the variables connected to them
 * (X_TO_Y, X_TO_BCD_Y, X_BCD_TO_Y): they stand for the conversion function of those types
 * (INT_TO_REAL, INT_TO_BCD_WORD, WORD_BCD_TO_INT).
 */
public enum AbstractTypeConvFunction {
	/**
	 * Each constant holds the block's name and the text joined between the two types.
	 */
	X_TO_Y("X_TO_Y", "_TO_"),
	X_TO_BCD_Y("X_TO_BCD_Y", "_TO_BCD_"),
	X_BCD_TO_Y("X_BCD_TO_Y", "_BCD_TO_");

	private final String _name;
	private final String _infix;

	private AbstractTypeConvFunction(String name, String infix) {
		_name = name;
		_infix = infix;
	}

	/**
	 * The name of the block.
	 */
	public String getName() {
		return _name;
	}

	/**
	 * The name of the conversion function from the one type to the other.
	 */
	public String getFunctionName(String fromType, String toType) {
		// Example: X_TO_BCD_Y with INT and WORD gives INT + _TO_BCD_ + WORD, that is
		// INT_TO_BCD_WORD.
		return fromType + _infix + toType;
	}

	/**
	 * The conversion of the given block name (any case).
	 *
	 * @throws IllegalArgumentException when the name is no such block
	 */
	public static AbstractTypeConvFunction valueOfByName(String name) {
		// Compares names in any case, so x_to_y finds X_TO_Y. A null name matches nothing and ends
		// in the exception.
		for (AbstractTypeConvFunction function : values()) {
			if (function._name.equalsIgnoreCase(name)) {
				return function;
			}
		}
		throw new IllegalArgumentException(name + " is no type conversion block");
	}
}
