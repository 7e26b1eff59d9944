package com.dravera.ssp.compiler.frontend.model.ast.symbols;

/**
 * Defines the access direction used within 
 * global variable declaration, to access externally
 * declared variables.
 */
public enum AccessDirectionEnum {
	/**
	 * NONE is the default given to every new AccessVariable.
	 */
	NONE,
	READ_ONLY,
	READ_WRITE
}
