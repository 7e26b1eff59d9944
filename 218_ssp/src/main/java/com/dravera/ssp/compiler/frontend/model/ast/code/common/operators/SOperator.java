/*
 * Boolean S node of the AST with no type logic of its own: acceptWalker hands it to the walker's
 * traverseSOperator, and toString lists its class name followed by its source location, or a fixed
 * notice when the location is missing.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * Boolean S operator
 * 
 */
public class SOperator extends BoolOperator {

	private static final long serialVersionUID = -4884445789187571928L;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseSOperator(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		String result = "[SOperator]\n" + getClass().toString() + "\n";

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
