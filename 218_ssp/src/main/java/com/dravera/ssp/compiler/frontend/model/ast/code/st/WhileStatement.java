/*
 * Models a loop with one condition expression and a body held by the iteration base class. The
 * condition is null until setCondition is called. The two-token constructor records the span from
 * start to end token, and the no-argument constructor sets no position. Walkers reach it through
 * traverseWhileStatement, and toString prints the type, the class and the location or a
 * placeholder.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class WhileStatement extends AIterationStatement {


	private static final long serialVersionUID = 1446273613924035638L;
	private Expression condition;

	public WhileStatement(CToken startT, CToken endT) {
		this.setTextCoordinates(startT, endT);
	}
	
	public WhileStatement() {}

	public Expression getCondition() {
		return condition;
	}

	public void setCondition(Expression condition) {
		this.condition = condition;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseWhileStatement(this);
	}
	
	@Override
	public String toString() {
		String result = "[WhileStatement]\n";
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
