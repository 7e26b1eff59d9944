package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable
 */
public class AnyDerived extends Any {
	private final static ITypeClass instance = new AnyDerived();

	AnyDerived() {}

	@Override
	public boolean isAnyDerived() {
		// AnyEnum inherits this true; AnyDerived sits beside AnyElementary under Any.
		return true;
	}

	public static ITypeClass getInstance() {
		return instance;
	}
}
