package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable
 */
public class AnyBit extends AnyElementary {
	private final static ITypeClass instance = new AnyBit();

	AnyBit() {
		// Only class internal creation
	}

	@Override
	public boolean isAnyBit() {
		return true;
	}

	public static ITypeClass getInstance() {
		// Inherits true from isAnyElementary, because AnyBit extends AnyElementary.
		return instance;
	}

}
