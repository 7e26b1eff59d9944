/*
 * Instruction node for a call through a PouReference, carrying named parameter assignments,
 * positional operands, a call condition and two condition flags. The default constructor creates
 * both lists empty, so the getters return non-null lists until a setter replaces them. The call
 * counts as formal unless setFormal(false) is called. Walkers reach it through
 * traverseFBCallInstruction.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;

import java.util.ArrayList;

public class FBCallInstruction extends AInstruction {

	private static final long serialVersionUID = -3861825605734270973L;

	private PouReference fbReference; 
	private ArrayList<ParameterAssignment> parameterAssignments;
	private ArrayList<Expression> operandList;
	/**
	 * The two flags are independent. Setting either or both makes isUnconditional return false;
	 * only with both cleared is the call unconditional.
	 */
	private boolean modC = false;
	private boolean modCN = false;
	/**
	 * Stays null unless setCallCondition is called, and nothing here ties it to the two flags.
	 */
	private ISymbol callCondition;
	private boolean formal = true;
	
	public FBCallInstruction() {
		parameterAssignments = new ArrayList<ParameterAssignment>();
		operandList = new ArrayList<Expression>();
	}
	
	public boolean isModC() {
		return modC;
	}

	public void setModC(boolean modC) {
		this.modC = modC;	
	}
	
	public boolean isModCN() {
		return modCN;
	}

	public void setModCN(boolean modCN) {
		this.modCN = modCN;
	}

	public boolean isUnconditional() {
		return (!modC && !modCN);
	}

	public boolean isFormal() {
		return formal;
	}

	public void setFormal(boolean formal) {
		this.formal = formal;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseFBCallInstruction(this);
		
	}

	public PouReference getFBReference() {
		return fbReference;
	}

	public void setFBReference(PouReference fbReference) {
		this.fbReference = fbReference;
	}

	/**
	 * Stores the list passed in as given, so later changes by the caller show through this node;
	 * null is stored as well.
	 */
	public void setParameterAssignments(ArrayList<ParameterAssignment> parameterAssignments) {
		this.parameterAssignments = parameterAssignments;
	}

	public ArrayList<ParameterAssignment> getParameterAssignments() {
		return parameterAssignments;
	}
	
	public void setOperandList(ArrayList<Expression> operandList) {
		this.operandList = operandList;
	}
	
	public ArrayList<Expression> getOperandList() {
		return operandList;
	}
	
	@Override
	public String toString() {
		String result = "[FBCallInstruction]\n" + getClass().toString() + "\n";
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;
	}

	public void setCallCondition(ISymbol callCondition) {
		this.callCondition = callCondition;
	}

	public ISymbol getCallCondition() {
		return callCondition;
	}

}
