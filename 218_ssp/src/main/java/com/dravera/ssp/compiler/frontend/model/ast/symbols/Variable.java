/*
 * Models a named variable symbol in the AST on top of ASymbol. Of the three constructors, only the
 * one that takes a source token also copies the token's channel-A-only flag onto the symbol.
 * Walkers reach it through traverseVariable, and toString assembles a multi-line debug dump.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * This class models variables in the SPC.
 * 
 * 
 */
public class Variable extends ASymbol {

	private static final long serialVersionUID = 8587964371276390765L;

	public Variable() {
		super();
	}
	
	/**
	 * 
	 * @param name Name of the variable
	 */
	public Variable(final String name) {
		super(name);
	}
	
	/**
	 * 
	 * @param name
	 *            Name of the variable
	 * @param curToken
	 *            Text coordinates of the variable
	 */
	public Variable(final String name, final CToken curToken) {
		super(name, curToken);
		
		// The token is dereferenced here, so this constructor needs a non-null token, and it can
		// only set the flag, never clear it.
		if (curToken.isChannelAOnly()) {
			setChannelAonly();
		}
	}
	
	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseVariable(this);
	}

	@Override
	public String toString() {
		String text = "[Variable]\n" + this.getClass() + "\n";
		text += "Identifier: " + this.getName() + "\n";
		text += "Symbol Class: " + this.getSymbolClass() + "\n";
		text += "Storage Class: " + this.getStorageClass() + "\n";
		text += "Edge Class: " + this.getEdgeClass() + "\n";

		final SourceLocation location = getLocation();
		if (location != null) {
			text += location.toString();
		} else {
			text += "[No source location available]";
		}

		return text;
	}
}
