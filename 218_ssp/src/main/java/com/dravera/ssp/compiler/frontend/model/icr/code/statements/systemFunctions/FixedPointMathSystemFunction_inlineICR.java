package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EFixedPointMathSystemFunction;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.AInlineFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * Inline call to a fixed-point math system function in a 32-bit or 64-bit form. The value returned
 * by the function goes to eResultOperand, and the computed value is written through a pointer to
 * resultOperand.
 */
public class FixedPointMathSystemFunction_inlineICR extends AInlineFunctionICR implements IICRWithResultOperand {
	
	private EFixedPointMathSystemFunction function;
	private IICROperand resultOperand;
	private IICROperand inOperand1;
	private IICROperand inOperand2;
	private IICROperand eResultOperand;
	/**
	 * create a unary fixed point math system function call.
	 * @param function the fixed point arithmetic operation 
	 * @param resultOperand the result of the function call
	 * @param inOperand1 the first function operand
	 * @param eResultOperand receives the return value of the function call; must not be <code>null</code>
	 */
	public FixedPointMathSystemFunction_inlineICR(long codeNumber, EFixedPointMathSystemFunction function, IICROperand resultOperand, IICROperand inOperand1, IICROperand eResultOperand) {
		super(codeNumber);
		this.function = function;
		this.resultOperand = resultOperand;
		this.inOperand1 = inOperand1;
		this.inOperand2 = null;
		this.eResultOperand = eResultOperand;
		// The check runs after all the fields are assigned, so a null eResultOperand aborts
		// construction with an exception. As a result, the null check in toString always finds it
		// set.
		if(this.eResultOperand==null) {
			throw new InternalCompilerException("EResult operator is missing");
		}
	}
	
	/**
	 * create a binary fixed point math system function call.
	 * @param function the fixed point arithmetic operation 
	 * @param resultOperand the result of the function call
	 * @param inOperand1 the first function operand
	 * @param inOperand2 second function operand.
	 * @param eResultOperand receives the return value of the function call; must not be <code>null</code>
	 */
	public FixedPointMathSystemFunction_inlineICR(long codeNumber, EFixedPointMathSystemFunction function, IICROperand resultOperand, IICROperand inOperand1, IICROperand inOperand2, IICROperand eResultOperand) {
		// The binary form reuses the unary constructor, including its eResultOperand check, and
		// then adds the second operand.
		this(codeNumber, function, resultOperand, inOperand1,  eResultOperand);
		this.inOperand2 = inOperand2;
	}
	

	@Override
	public String toString(int level) {
		StringBuilder buffer = new StringBuilder();
		
		StringBuilder line1 = new StringBuilder();
        StringBuilder line2 = new StringBuilder();
        StringBuilder line3 = new StringBuilder();
        
        buffer.append(IcrUtil.indent(level));
        if(eResultOperand!=null) {
        	buffer.append(eResultOperand).append(" = ");
        }
        
        // The size of the result operand alone selects the function variant: 4 bytes uses the
        // 32-bit name and 8 bytes uses the 64-bit name. Any other size throws at rendering time.
        if(4 == resultOperand.getTypeSize()) {
        	buffer.append(this.function.getFunctionName32()).append("(\n");
        }else if(8 == resultOperand.getTypeSize()) {
        	buffer.append(this.function.getFunctionName64()).append("(\n");
        }else {
        	throw new InternalCompilerException("type size of result is not 4 or 8.");
        }
        
        line1.append(IcrUtil.indent(level + 3)).append("&(").append(resultOperand).append("),");
        // The inputs are passed by value, unlike the result, which is passed by address.
        line2.append(IcrUtil.indent(level + 3)).append(inOperand1);
        // The comma after x is emitted only when a second operand exists, so the unary form's
        // argument list has no trailing comma.
        if(inOperand2!=null) {
        	line2.append(",");
        	line3.append(IcrUtil.indent(level + 3)).append(inOperand2);
        }
        
        
        // An empty line3 has length 0 and does not affect the maximum, but it is still padded and
        // commented. It is simply never appended for unary calls.
        int largestLine = IcrUtil.max(line1.length(), line2.length(), line3.length());
        
        line1.append(IcrUtil.indent(largestLine + 3 - line1.length())).append("// result\n");
        line2.append(IcrUtil.indent(largestLine + 3 - line2.length())).append("// x\n");
        line3.append(IcrUtil.indent(largestLine + 3 - line3.length())).append("// y\n");
        
        buffer.append(line1).append(line2);
        if(inOperand2!=null) {
        	buffer.append(line3);
        }
        buffer.append(IcrUtil.indent(level)).append(");\n");
		
		return buffer.toString();
	}
	

	@Override
	public void addOperand(IICROperand operand) {
		// Every operand is fixed by the constructors, so adding one always fails.
		throw new InternalCompilerException("Too many operands for MathSystemFunction_inline");
	}
	
	@Override
	public IICROperand getResultOperand() {
		return resultOperand;
	}
	

	public IICROperand getEResultOperand() {
		return eResultOperand;
	}

	public IICROperand getInOperand1() {
		return inOperand1;
	}
	
	public IICROperand getInOperand2() {
		return inOperand2;
	}
	

	public void setInOperand1(IICROperand operand) {
		this.inOperand1 = operand;
	}
	
	public void setInOperand2(IICROperand operand) {
		this.inOperand2 = operand;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseFixedPointMathSystemFunction_inlineICR(this);
	}
	

}
