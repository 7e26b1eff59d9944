/*
 * Models an if statement as an ordered list of IfBranch nodes, kept in the order addBranch is
 * called. The list is final and created with the object, so it is never null. getContainedBranches
 * returns it directly, and changes made through that view change this statement.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.LinkedList;
import java.util.List;

public class IfStatement extends AConditionalStatement{

	private static final long serialVersionUID = -1459777017294059126L;
	private final LinkedList<IfBranch> branches = new LinkedList<IfBranch>();
	
	public void addBranch(IfBranch branch){
		branches.add(branch);
	}
	
	public List<IfBranch> getContainedBranches(){
		return branches;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseIfStatement(this);
	}

	@Override
	public String toString() {
		String result = "[IfStatement]\n";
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
