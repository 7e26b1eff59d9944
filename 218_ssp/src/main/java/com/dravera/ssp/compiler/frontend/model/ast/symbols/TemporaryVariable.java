package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Temporary variable on the stack.
 * 
 * 
 */
public class TemporaryVariable extends AStackVariable {

	private static final long serialVersionUID = 6735127969256014241L;

	public TemporaryVariable() {
		super();
	}

	/**
	 * @param name
	 *            The name of this object.
	 */
	public TemporaryVariable(final String name) {
		super(name);
	}

	/**
	 * Constructor
	 * 
	 * @param name name of the variable
	 * @param curToken text coordinates
	 */
	public TemporaryVariable(final String name, final CToken curToken) {
		super(name, curToken);
		
		// The channel-A-only flag is copied from the declaring token; this constructor throws on a
		// null token.
		if (curToken.isChannelAOnly()) {
			setChannelAonly();
		}
	}
	
	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseTemporaryVariable(this);
	}

}
