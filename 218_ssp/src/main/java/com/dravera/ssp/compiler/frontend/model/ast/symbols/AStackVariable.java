/*
 * Abstract Variable subclass that adds only three constructors, passing a name, and optionally a
 * parser token, straight to Variable.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents a variable on the stack.
 */
abstract public class AStackVariable extends Variable {

	private static final long serialVersionUID = -1963650362365799490L;

	public AStackVariable() {
	}

	public AStackVariable(final String name, final CToken token) {
		super(name, token);
	}

	public AStackVariable(final String identifier) {
		super(identifier);
	}
}
