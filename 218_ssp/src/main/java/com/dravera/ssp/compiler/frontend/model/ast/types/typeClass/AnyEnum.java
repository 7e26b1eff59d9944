package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable
 */
public class AnyEnum extends AnyDerived {
	private final static ITypeClass instance = new AnyEnum();

	AnyEnum() {}

	@Override
	public boolean isAnyEnum() {
		return true;
	}

	public static ITypeClass getInstance() {
		// Answers true to both isAnyEnum and the inherited isAnyDerived, but false to
		// isAnyElementary.
		return instance;
	}

}
