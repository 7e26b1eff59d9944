package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * This class models a Variable block declaration block in the AST.
 * 
 */
public class VarBlock extends AAstNode {
	private static final long serialVersionUID = -408015255211129269L;

	private String blockName;

	/**
	 * Constructor 
	 */
	public VarBlock() {
		super();
	}	
	
	/**
	 * 
	 * @param startToken Token which marks the beginning of the VarBlock
	 * @param endToken Token which marks the end of the VarBlock
	 */
	public VarBlock(final CToken startToken, final CToken endToken) {
		super();

		setTextCoordinates(startToken, endToken);
		// Save the block name, code starts with it (VAR_INPUT for example)
		blockName = StringCache.intern(startToken.getText());
	}

	/**
	 * 
	 * @return Name of the VarBlock, like VAR_GLOBAL or VAR_INPUT
	 */
	public String getBlockName() {
		return blockName;
	}
	

	@Override
	public String toString() {
		String text = "[VarBlock]\n" + this.getClass().toString() + "\n";
		final SourceLocation location = getLocation();
		if (location != null) {
			text += location.toString();
		} else {
			text += "[No source location available]";
		}

		return text;
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseVarBlock(this);
	}
}
