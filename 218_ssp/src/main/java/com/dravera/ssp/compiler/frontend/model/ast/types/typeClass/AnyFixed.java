package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable. <br/>
 * ANY_FIXED
 */
public class AnyFixed extends AnyNum {
	private final static ITypeClass instance = new AnyFixed();

	AnyFixed() {}

	@Override
	public boolean isAnyFixed() {
		return true;
	}

	public static ITypeClass getInstance() {
		// Also true for isAnyNum, isAnyMagnitude and isAnyElementary through the AnyNum chain.
		return instance;
	}
}
