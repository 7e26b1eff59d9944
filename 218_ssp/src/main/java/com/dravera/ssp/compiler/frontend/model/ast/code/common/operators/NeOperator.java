/*
 * Inequality node of the AST that adds no type rules of its own: it dispatches to the walker's
 * traverseNeOperator and renders a debug string of its class name followed by its source location,
 * or a fixed notice when none is set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Inequality operator NE
 * 
 */
public class NeOperator extends EqualityOperator {

	private static final long serialVersionUID = -4024115851761387545L;

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseNeOperator(this);

	}

	@Override
	public String toString() {
		String result = "[NeOperator]\n" + getClass().toString() + "\n";

		// add location information, if we have a token
		SourceLocation location = getLocation();

		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;
	}

}
