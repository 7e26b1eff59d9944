package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling codes more readable. <br/>
 * ANY_NUM = (ANY_INT | ANY_REAL | ANY_FIXED)
 */
public class AnyNum extends AnyMagnitude {
	private final static ITypeClass instance = new AnyNum();

	AnyNum() {}

	@Override
	public boolean isAnyNum() {
		// AnyInt, AnyReal and AnyFixed inherit this true.
		return true;
	}

	public static ITypeClass getInstance() {
		return instance;
	}
}
