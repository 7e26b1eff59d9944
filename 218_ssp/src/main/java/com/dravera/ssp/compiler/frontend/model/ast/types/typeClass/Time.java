package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable.
 */
public class Time extends AnyMagnitude {
	private final static ITypeClass instance = new Time();

	Time() {}

	@Override
	public boolean isTime() {
		return true;
	}

	public static ITypeClass getInstance() {
		// Answers true to isTime, isAnyMagnitude and isAnyElementary, but false to isAnyNum.
		return instance;
	}
}
