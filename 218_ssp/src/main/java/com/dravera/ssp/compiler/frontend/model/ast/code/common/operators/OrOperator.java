/*
 * Bitwise OR node of the AST that defines no type rules itself: it dispatches to the walker's
 * traverseOrOperator and renders a debug string of its class name followed by its source location,
 * or a fixed notice when none is set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Binary OR operator
 * 
 */
public class OrOperator extends BitOperator {

	private static final long serialVersionUID = -478848206333126788L;

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseOrOperator(this);
	}

	@Override
	public String toString() {
		String result = "[OrOperator]\n" + getClass().toString() + "\n";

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
