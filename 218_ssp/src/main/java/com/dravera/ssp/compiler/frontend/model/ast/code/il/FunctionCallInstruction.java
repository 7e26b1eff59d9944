/*
 * Instruction node for a call through a FunctionReference, with parameter assignments and markers
 * for inline handling and type conversion. Every reference-type field starts null, so
 * getParameterAssignments returns null until its setter runs. The call is non-formal by default,
 * the reverse of FBCallInstruction. Walkers reach it through traverseFunctionCallInstruction.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.ArrayList;
import java.util.List;

public class FunctionCallInstruction extends AInstruction {

	private static final long serialVersionUID = -8050618185195426757L;
	/**
	 * Can only be switched on: setInline sets it to true, and nothing in this class clears it
	 * again.
	 */
	private boolean inline = false;
	/**
	 * The conversion and the inline function are independent of the inline flag, and each stays
	 * null unless its own setter is called.
	 */
	private TypeConvertEnum conversion;
	private InlineFuctionEnum inlineFunction;
	private List<ParameterAssignment> parameterAssignments;
	private FunctionReference referencedFunction;
	private boolean formal = false;
	
	/**
	 * Accepts only an ArrayList, although the field and the getter use List. The list is stored as
	 * given, not copied.
	 */
	public void setParameterAssignments(ArrayList<ParameterAssignment> parameterAssignments) {
		this.parameterAssignments = parameterAssignments;
	}

	public List<ParameterAssignment> getParameterAssignments() {
		return parameterAssignments;
	}

	public void setReferencedFunction(FunctionReference referencedFunction) {
		this.referencedFunction = referencedFunction;
	}
	
	public FunctionReference getReferencedFunction() {
		return referencedFunction;
	}
	
	public void setInline() {
		this.inline = true;
	}
	
	public boolean isInline() {
		return inline;
	}
	
	public void setConversion(TypeConvertEnum conversion) {
		this.conversion = conversion;
	}
	
	public TypeConvertEnum getConversion() {
		return conversion;
	}
	
	public InlineFuctionEnum getInlineFunction() {
		return inlineFunction;
	}

	public void setInlineFunction(InlineFuctionEnum inlineFunction) {
		this.inlineFunction = inlineFunction;
	}

	public boolean isFormal() {
		return formal;
	}

	public void setFormal(boolean formal) {
		this.formal = formal;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseFunctionCallInstruction(this);
	}
	
	@Override
	public String toString() {
		String result = "[FunctionCallInstruction]\n" + getClass().toString() + "\n";
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;		
	}
}
