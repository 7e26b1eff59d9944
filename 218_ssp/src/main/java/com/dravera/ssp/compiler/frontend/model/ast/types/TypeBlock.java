/*
 * Represents a type block node in the AST, recording its source span from a start and end token
 * and handing itself to the walker's type-block traversal.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * This class represents a type block node.
 */
public class TypeBlock extends AAstNode {
	
	private static final long serialVersionUID = -5933378717540029028L;

	/**
	 * Constructor
	 */
	public TypeBlock() {
	}
	
	/**
	 * Constructor
	 * @param typeBlockCoordinates
	 * @param typeBlockEndCoordinates 
	 */
	public TypeBlock(CToken typeBlockCoordinates, 
			CToken typeBlockEndCoordinates) {
		// Both tokens are passed so the node's location covers the whole block; the no-argument
		// constructor leaves the block without coordinates.
		this.setTextCoordinates(typeBlockCoordinates, typeBlockEndCoordinates);
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseTypeBlock(this);
	}

	@Override
	public String toString() {
		String result = "[TypeBlock]\n" + this.getClass().toString() + "\n" 
		+ describeLocation();
		return result;
	}
}
