package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * Internal variable which is created during compilation.
 * 
 * 
 */
public class InternalVariable extends AStackVariable {
	private static final long serialVersionUID = -448617974336332722L;

	/**
	 * @param name
	 *            The name of this object.
	 */
	public InternalVariable(final String name) {
		super(name);
	}
	
	@Override
	public void acceptWalker(final IAstWalker walker) {
		// Dispatches to the walker's internal-variable hook so walkers can tell compiler-created
		// variables apart from other stack variables.
		walker.traverseInternalVariable(this);
	}

}
