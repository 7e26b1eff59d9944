package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable
 */
public class AnyInt extends AnyNum {
	private final static ITypeClass instance = new AnyInt();

	AnyInt() {}

	@Override
	public boolean isAnyInt() {
		return true;
	}

	public static ITypeClass getInstance() {
		// Also true for isAnyNum, isAnyMagnitude and isAnyElementary.
		return instance;
	}

}
