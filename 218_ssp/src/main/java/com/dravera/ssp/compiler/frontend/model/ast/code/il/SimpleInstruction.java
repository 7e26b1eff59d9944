/*
 * Instruction node made of one operator and one operand expression, both set through setters and
 * null until then. replaceChildNode lets a pass swap the operand for another expression but
 * rejects every other replacement.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;

import org.apache.log4j.Logger;

public class SimpleInstruction extends AInstruction {

	private static final long serialVersionUID = 5048001020587566425L;
	/**
	 * Used only to report rejected child replacements.
	 */
	private static final Logger logger = Logger.getLogger(SimpleInstruction.class);
	
	private AOperator operator;
	private Expression operand;
	
	public SimpleInstruction() {
		
	}
	
	public void setOperator(AOperator operator) {
		this.operator = operator;
	}

	public AOperator getOperator() {
		return operator;
	}

	public void setOperand(Expression operand) {
		this.operand = operand;
	}

	public Expression getOperand() {
		return operand;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseSimpleInstruction(this);
	}
	
	@Override
	public String toString() {
		String result = "[SimpleInstruction]\n" + getClass().toString() + "\n"; 
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;		
	}

	@Override
	public void replaceChildNode(IAstNode astNode, IAstNode newNode) {
		// only the operand expression can be replaced
		if (newNode instanceof Expression) {
			// The match is by identity, not equals, so only the exact operand object is replaced.
			// An equal but distinct node is rejected and logged.
			if (operand == astNode) {
				operand = (Expression)newNode;
			} else {
				// A failed replacement is logged at error level and leaves the node unchanged; no
				// exception reaches the caller.
				logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced", null);
			}
		} else {
			logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, only expressions can be set as child node", null);
		}		
	}
}
