package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable.
 */
public class AnyString extends AnyElementary {
	private final static ITypeClass instance = new AnyString();

	AnyString() {}

	@Override
	public boolean isAnyString() {
		return true;
	}

	public static ITypeClass getInstance() {
		// Also true for isAnyElementary; false for every numeric check.
		return instance;
	}
}
