/*
 * Bitwise XOR node of the AST that defines no type rules itself: it dispatches to the walker's
 * traverseXorOperator and renders a debug string of its class name followed by its source
 * location, or a fixed notice when none is set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Binary XOR operator
 * 
 */
public class XorOperator extends BitOperator {

	private static final long serialVersionUID = -2225865466308917475L;

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseXorOperator(this);
	}

	@Override
	public String toString() {
		String result = "[XorOperator]\n" + getClass().toString() + "\n";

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
