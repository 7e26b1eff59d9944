package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling codes more readable. <br/>
 * ANY = (ANY_ELEMENTARY {@literal |} ANY_DERIVED)
 */
public class Any extends ATypeClass {
	private final static ITypeClass instance = new Any();

	Any() {}

	public static ITypeClass getInstance() {
		// Shared singleton; the package-private constructor stops other packages from making
		// further instances.
		return instance;
	}
}
