package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling codes more readable. <br/>
 * ANY_MAGNITUDE = (ANY_NUM | TIME)
 */
public class AnyMagnitude extends AnyElementary {
	/**
	 * This class has no explicit constructor, so it gets a public default one, unlike its
	 * siblings.
	 */
	private final static ITypeClass instance = new AnyMagnitude();

	@Override
	public boolean isAnyMagnitude() {
		return true;
	}

	public static ITypeClass getInstance() {
		return instance;
	}
}
