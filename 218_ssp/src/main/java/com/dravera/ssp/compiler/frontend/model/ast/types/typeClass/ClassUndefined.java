package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Default type class for all objects which have not be set to a correct type class. <br/>
 */
public class ClassUndefined extends Any {
	private final static ITypeClass instance = new ClassUndefined();

	ClassUndefined() {}

	public static ITypeClass getInstance() {
		return instance;
	}

	/**
	 * Extends Any directly, so every check except this one answers false.
	 */
	@Override
	public boolean isUndefined() {
		return true;
	}

}
