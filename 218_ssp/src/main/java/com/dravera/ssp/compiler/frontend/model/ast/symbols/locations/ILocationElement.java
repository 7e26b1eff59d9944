package com.dravera.ssp.compiler.frontend.model.ast.symbols.locations;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * Common interface for the components of an IO location.
 * 
 * 
 */
public interface ILocationElement {

	/**
	 * Accepts an IAstWalker as an implementation of the visitor-pattern.
	 * 
	 * @param walker
	 *            Walker object that traverses this AST sub tree.
	 */
	void acceptWalker(IAstWalker walker);

}
