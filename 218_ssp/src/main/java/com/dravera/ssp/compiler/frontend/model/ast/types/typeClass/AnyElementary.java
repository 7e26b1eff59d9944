package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Helper class to make calling code more readable.<br/>
 * ANY_ELEMENTARY = (ANY_BIT | ANY_DATE | ANY_MAGNITUDE | ANY_STRING)
 */
public class AnyElementary extends Any {
	private final static ITypeClass instance = new AnyElementary();

	AnyElementary() {}

	@Override
	public boolean isAnyElementary() {
		// True for every subclass below this one, such as AnyNum, Time and Date.
		return true;
	}

	public static ITypeClass getInstance() {
		return instance;
	}
}
