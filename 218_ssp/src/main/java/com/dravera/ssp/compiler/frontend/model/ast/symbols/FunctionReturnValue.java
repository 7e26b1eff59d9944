/*
 * Variable built from an identifier only, with no parser token, that walkers visit through
 * traverseFunctionReturnValue.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class FunctionReturnValue extends Variable {

	private static final long serialVersionUID = 6116871075807476336L;

	public FunctionReturnValue(String identifier) {
		super(identifier);
	}

	@Override
	public void acceptWalker(IAstWalker astWalker) {
		astWalker.traverseFunctionReturnValue(this);
	}
}
