/*
 * Models a math system function call that reads one input and writes a result through its address.
 * The call's return value is assigned to a separate target. The routine name comes from the
 * EMathSystemFunction: getFunctionName32 or getFunctionName64, chosen by the result operand's
 * size. Operands left null at construction can be filled later through addOperand, which sets the
 * result first and then the input. The target can only be given to the constructor.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EMathSystemFunction;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.AInlineFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class MathSystemFunction_inlineICR extends AInlineFunctionICR implements IICRWithResultOperand {
	
	private EMathSystemFunction function;
	private IICROperand resultOperand;
	private IICROperand inOperand;
	/**
	 * Receives the call's return value; it is printed as the assignment target and cannot be set
	 * through addOperand or read through a getter.
	 */
	private IICROperand target;
	
	public MathSystemFunction_inlineICR(long codeNumber, EMathSystemFunction function, IICROperand resultOperand, IICROperand inOperand, IICROperand target) {
		super(codeNumber);
		this.function = function;
		this.resultOperand = resultOperand;
		this.inOperand = inOperand;
		this.target = target;
	}

	@Override
	public String toString(int level) {
		StringBuilder buffer = new StringBuilder();
		
		StringBuilder line0 = new StringBuilder();
		StringBuilder line1 = new StringBuilder();
		StringBuilder line2 = new StringBuilder();
		
		buffer.append(IcrUtil.indent(level)).append(target).append(" = ");
		// The result operand decides the name: size 4 picks getFunctionName32, size 8 picks
		// getFunctionName64, and any other size throws. A null result operand throws a
		// NullPointerException here.
		if(4 == resultOperand.getTypeSize()) {
        	buffer.append(this.function.getFunctionName32());
        }else if(8 == resultOperand.getTypeSize()) {
        	buffer.append(this.function.getFunctionName64());
        }else {
        	throw new InternalCompilerException("type size of result is not 4 or 8.");
        }
        buffer.append("(\n");
        
        line0.append(IcrUtil.indent(level + 3)).append("__ptTaskData,");
        line1.append(IcrUtil.indent(level + 3)).append("&(").append(resultOperand).append("),");
        // Both the result and the input are passed by address, after the task data pointer.
        line2.append(IcrUtil.indent(level + 3)).append("&(").append(inOperand).append(")");
        
        // Labels are placed three columns past the longest argument line so they align.
        int largestLine = IcrUtil.max(line0.length(), line1.length(), line2.length());
        
        line0.append(IcrUtil.indent(largestLine + 3 - line0.length())).append("// task address\n");
        line1.append(IcrUtil.indent(largestLine + 3 - line1.length())).append("// result\n");
        line2.append(IcrUtil.indent(largestLine + 3 - line2.length())).append("// x\n");
        
        buffer.append(line0).append(line1).append(line2);
        buffer.append(IcrUtil.indent(level)).append(");\n");
		
		return buffer.toString();
	}

	@Override
	public void addOperand(IICROperand operand) {
		if(this.resultOperand == null) {
			this.resultOperand = operand;
		}else if(this.inOperand == null) {
			this.inOperand = operand;
		}else {
			// A third operand is refused, since the call has only these two operand slots besides
			// the target.
			throw new InternalCompilerException("Too many operands for MathSystemFunction_inline");
		}
	}
	
	@Override
	public IICROperand getResultOperand() {
		return resultOperand;
	}

	public IICROperand getInOperand() {
		return inOperand;
	}
	

	/**
	 * Overwrites the input unconditionally, unlike addOperand.
	 */
	public void setInOperand(IICROperand operand) {
		this.inOperand = operand;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseMathSystemFunction_inlineICR(this);
	}
	
	

}
