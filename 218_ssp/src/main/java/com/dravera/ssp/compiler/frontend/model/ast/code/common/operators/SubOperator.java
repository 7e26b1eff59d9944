/*
 * Subtraction node of the AST that adds no type rules of its own: it dispatches to the walker's
 * traverseSubOperator and renders a debug string of its class name followed by its source
 * location, or a fixed notice when none is set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Subtraction operator SUB
 * 
 */
public class SubOperator extends AddSubOperator {

	private static final long serialVersionUID = 5136727002323374884L;

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseSubOperator(this);
	}

	@Override
	public String toString() {
		String result = "[SubOperator]\n" + getClass().toString() + "\n";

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
