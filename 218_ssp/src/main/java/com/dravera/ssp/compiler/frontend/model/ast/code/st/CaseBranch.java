/*
 * Models one branch of a case statement: the values it matches, given as single expressions and as
 * ranges, plus the statements it runs. Both value lists are created lazily on the first add, and
 * their getters return a fresh empty list while nothing has been added. Walkers reach the branch
 * through acceptWalker, and replaceChildNode lets a rewriting pass swap one matched expression for
 * another.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;

import java.util.ArrayList;

public class CaseBranch extends AAstNode{

	private static final long serialVersionUID = 467974066907220609L;
	private ArrayList<RangeExpression> containedRanges;
	private ArrayList<Expression> containedExpressions;
	private StatementList statementList;
	
	/**
	 * Set once in the constructor and never changed afterwards; isElseBranch reports it.
	 */
	private final boolean elseBranch;
	
	public CaseBranch(boolean elseBranch){
		this.elseBranch = elseBranch;
	}
	
	public void addExpression(Expression expression){
		
		if(containedExpressions == null){
			containedExpressions = new ArrayList<Expression>();
		}
		
		containedExpressions.add(expression);
	}
	
	/**
	 * While no expression has been added, the returned list is a new empty one, so adding to it
	 * does not change this branch; use addExpression instead.
	 */
	public ArrayList<Expression> getContainedExpressions(){
		if(containedExpressions == null){
			return new ArrayList<Expression>();
		}
		
		return containedExpressions;
	}
	
	public void setContainedExpressions(ArrayList<Expression> containedExpressions){
		this.containedExpressions = containedExpressions;
	}
	
	public void setContainedRanges(ArrayList<RangeExpression> containedRanges){
		this.containedRanges = containedRanges;
	}
	
	public void addRange(RangeExpression expression){
		
		if(containedRanges == null){
			containedRanges = new ArrayList<RangeExpression>();
		}
		
		containedRanges.add(expression);
	}
	
	/**
	 * Same rule as for expressions: before the first addRange or setContainedRanges, changes to
	 * the returned list are lost.
	 */
	public ArrayList<RangeExpression> getContainedRanges(){
		if(containedRanges == null){
			return new ArrayList<RangeExpression>();
		}
		
		return containedRanges;
	}
	
	public StatementList getStatementList() {
		return statementList;
	}
	
	public boolean isElseBranch(){
		return elseBranch;
	}
	
	public void setStatementList(StatementList statementList) {
		this.statementList = statementList;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseCaseBranch(this);
		
	}

	@Override
	public String toString() {
		String result = "[CaseBranch]\n";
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
	
	/**
	 * Only expressions can be swapped; ranges are never searched. When sourceNode is found it is
	 * removed and targetNode appended at the end, so replacing a in [a, b, c] with x gives [b, c,
	 * x]. A non-expression target records an internal-error problem on this node, and an
	 * expression target whose source is absent changes nothing.
	 */
	@Override
	public void replaceChildNode(IAstNode sourceNode, IAstNode targetNode){
		
		boolean error = false;
		
		if(targetNode instanceof Expression){
			if(containedExpressions != null && containedExpressions.contains(sourceNode)){
				containedExpressions.remove(sourceNode);
				containedExpressions.add((Expression)targetNode);
			}
		}
		else{
			error = true;
		}
		
		if(error){
			this.addProblem( EProblemType.INTERNAL_ERROR, "node can not be replaced");	
		}
	}
}
