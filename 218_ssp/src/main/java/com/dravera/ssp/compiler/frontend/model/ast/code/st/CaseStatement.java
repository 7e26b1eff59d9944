/*
 * Models a case statement: one condition expression plus its branches in the order addBranch is
 * called. getContainedBranches returns the live list, so callers that change it change this node.
 * toString, like the other statement nodes here, gives the bracketed type name, the runtime class
 * name and the source location or a placeholder.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

import java.util.LinkedList;
import java.util.List;

public class  CaseStatement extends AConditionalStatement{

	private static final long serialVersionUID = -3301088508760523929L;
	private final LinkedList<CaseBranch> branches = new LinkedList<CaseBranch>();
	private Expression condition;
	
	public void addBranch(CaseBranch branch){
		branches.add(branch);
	}
	
	public List<CaseBranch> getContainedBranches(){
		return branches;
	}
	
	public Expression getCondition(){
		return condition;
	}
	
	public void setCondition(Expression condition){
		this.condition = condition;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseCaseStatement(this);
	}

	@Override
	public String toString() {
		String result = "[CaseStatement]\n";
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
