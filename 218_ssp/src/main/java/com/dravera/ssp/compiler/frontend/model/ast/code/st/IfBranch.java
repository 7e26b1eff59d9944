/*
 * Models one branch of an if statement: an expression and the statement list it governs, both null
 * until their setters run. Walkers reach it through traverseIfBranch, and toString prints the
 * bracketed type, the class name and the location or a placeholder for diagnostics.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

public class IfBranch extends AAstNode{

	private static final long serialVersionUID = -7810460528786608133L;
	
	/**
	 * Nothing here rejects a null value, so walkers must cope with it being absent.
	 */
	private Expression expression;
	private StatementList statementList;
	
	public Expression getExpression() {
		return expression;
	}
	
	public StatementList getStatementList() {
		return statementList;
	}
	
	public void setExpression(Expression expression) {
		this.expression = expression;
	}
	
	public void setStatementList(StatementList statementList) {
		this.statementList = statementList;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseIfBranch(this);
		
	}

	@Override
	public String toString() {
		String result = "[IfBranch]\n";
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
