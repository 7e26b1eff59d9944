/*
 * Instruction node with no operator or operand, carrying only optional text coordinates plus the
 * labels and state inherited from AInstruction.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class EmptyInstruction extends AInstruction {
	private static final long serialVersionUID = 3156492356751171372L;

	public EmptyInstruction() {
	}

	public EmptyInstruction(CToken coordinates) {
		setTextCoordinates(coordinates);
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseEmptyInstruction(this);
	}

}
