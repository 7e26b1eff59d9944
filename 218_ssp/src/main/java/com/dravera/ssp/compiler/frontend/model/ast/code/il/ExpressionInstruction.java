/*
 * Instruction node that pairs an operator with a nested InstructionList, so a sub-sequence of
 * instructions can sit inside one instruction. Both parts start null and are filled in afterwards
 * through the setters. Walkers handle the node in traverseExpressionInstruction.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class ExpressionInstruction extends AInstruction {

	private static final long serialVersionUID = -294473960594688819L;
	private InstructionList instructionList;
	private AOperator operator;
	
	public ExpressionInstruction() {
		
	}

	public ExpressionInstruction(CToken coordinates) {
		setTextCoordinates(coordinates);
	}
	
	public void setInstructionList(InstructionList instructionList) {
		this.instructionList = instructionList;
	}

	public InstructionList getInstructionList() {
		return instructionList;
	}
	
	public void setOperator(AOperator operator) {
		this.operator = operator;
	}

	public AOperator getOperator() {
		return operator;
	}

	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseExpressionInstruction(this);
	}

	@Override
	public String toString() {
		// Only the node kind, class and location are printed; the operator and the nested list are
		// left out. A node built without coordinates prints the no-location text.
		String result = "[ExpressionInstruction]\n" + getClass().toString() + "\n"; 
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;		
	}

}
