/*
 * Models a counting loop: a control variable and the initExpr, finalExpr and loopExpr expressions,
 * with the body held by the iteration base class. All four stay null until their setters run. The
 * two-token constructor records the span from the start token to the end token as the source
 * position.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class ForStatement  extends AIterationStatement{

	private static final long serialVersionUID = -8114787702179040179L;
	private Expression finalExpr = null;
	private Expression initExpr = null;
	private Expression loopExpr = null;
	private VariableReference controlVariable = null;
	
	public ForStatement(CToken startT, CToken endT) {
		this.setTextCoordinates(startT, endT);
		this.init();
	}
	
	public ForStatement() {
		this.init();
	}

	private void init(){
	}
	
	public void setControlVariable(VariableReference var){
		this.controlVariable = var;
	}
	
	public VariableReference getControlVariable(){
		return this.controlVariable;
	}
	
	public Expression getInitExpr() {
		return initExpr;
	}

	public Expression getLoopExpr() {
		return loopExpr;
	}

	public void setInitExpr(Expression initExpr) {
		this.initExpr = initExpr;
	}

	public void setLoopExpr(Expression loopExpr) {
		this.loopExpr = loopExpr;
	}

	public void setFinalExpr(Expression expr){
		this.finalExpr = expr;
	}
	
	public Expression getFinalExpr(){
		return this.finalExpr;
	}
	
	/**
	 * Matches by identity, trying finalExpr, then initExpr, then loopExpr, and replacing only the
	 * first match; the control variable is never replaced. targetNode is cast to Expression, so a
	 * non-expression target throws ClassCastException once a match is found, and an unmatched
	 * source leaves the node unchanged.
	 */
	@Override
	public void replaceChildNode(IAstNode sourceNode, IAstNode targetNode){
		if(sourceNode == this.finalExpr){
			finalExpr = (Expression) targetNode;
		}
		else if(sourceNode == this.initExpr){
			initExpr = (Expression) targetNode;
		}
		else if(sourceNode == this.loopExpr){
			loopExpr = (Expression) targetNode;
		}
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseForStatement(this);
		
	}

	@Override
	public String toString() {
		String result = "[ForStatement]\n";
		result+= this.getClass().toString() + "\n";
		
		SourceLocation loc = this.getLocation();
		
		if(loc != null){
			result+= loc.toString();
		}
		else{
			result+= "[No source location available]";
		}
		
		return result;
	}
}
