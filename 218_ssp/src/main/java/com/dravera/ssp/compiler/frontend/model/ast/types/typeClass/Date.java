package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable.
 */
public class Date extends AnyDate {
	private static final ITypeClass instance = new Date();

	Date() {}

	@Override
	public boolean isDate() {
		return true;
	}

	public static ITypeClass getInstance() {
		// Answers true to isDate, isAnyDate and isAnyElementary.
		return instance;
	}
}
