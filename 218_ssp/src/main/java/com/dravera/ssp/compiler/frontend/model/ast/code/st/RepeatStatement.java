/*
 * Models a loop whose body comes from the iteration base class and which carries one condition
 * expression, null until set. The two-token constructor records the span from start to end token,
 * and the no-argument one sets no position. Traversal goes through traverseRepeatStatement, which
 * decides how body and condition are visited.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class RepeatStatement extends AIterationStatement {

	private static final long serialVersionUID = 5765247534715709534L;
	private Expression condition;

	public RepeatStatement(CToken startT, CToken endT) {
		this.setTextCoordinates(startT, endT);
	}

	public RepeatStatement() {	}
	
	public Expression getCondition() {
		return condition;
	}

	public void setCondition(Expression condition) {
		this.condition = condition;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseRepeatStatement(this);
	}

	@Override
	public String toString() {
		String result = "[RepeatStatement]\n";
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
