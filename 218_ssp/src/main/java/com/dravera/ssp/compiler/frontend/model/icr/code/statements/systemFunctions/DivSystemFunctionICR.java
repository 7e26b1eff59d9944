/*
 * Models an integer division statement whose rendering depends on the operation type. For 8-byte
 * types, a routine receives the task data pointer and the addresses of result, dividend and
 * divisor. For every other size, the routine's return value is assigned to the result, and
 * dividend and divisor are passed by value. In each branch, signedness picks between two routine
 * names. setOperationType must run before toString, or getTypeSize is called on null and throws a
 * NullPointerException; unset operands print as "null".
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class DivSystemFunctionICR extends AICRStatement
{

	private IICROperand result;
	private IICROperand dividend;
	private IICROperand divisor;
	
	private IType operationType;

	
	public DivSystemFunctionICR(long codeNumber)
	{
		super(codeNumber);
	}


	@Override
	public String toString(int level)
	{
		String functionCall;
		// Only size 8 takes this branch; e.g. a 4-byte signed type goes to the else branch and
		// prints the ..._s32_aeabi_idiv call, and a 2-byte unsigned one prints the
		// ..._u32_aeabi_uidiv call.
		if(operationType.getTypeSize() == 8) {
			if(operationType.isSigned()) {
				functionCall = "X_RPL_SYSTEMFUNCTIONS_u32Div64";
			}else {
				functionCall = "X_RPL_SYSTEMFUNCTIONS_u32DivU64";
			}
			// Here the result is written through its address, so no assignment prefix is printed.
			StringBuilder buffer = new StringBuilder();
			StringBuilder line0 = new StringBuilder();
			StringBuilder line1 = new StringBuilder();
			StringBuilder line2 = new StringBuilder();
			StringBuilder line3 = new StringBuilder();
			
			buffer.append(IcrUtil.indent(level)).append(functionCall).append("(\n");
			line0.append(IcrUtil.indent(level+3)).append("__ptTaskData,");
			line1.append(IcrUtil.indent(level+3)).append("&(").append(result).append("),");
			line2.append(IcrUtil.indent(level+3)).append("&(").append(dividend).append("),");
			line3.append(IcrUtil.indent(level+3)).append("&(").append(divisor).append(")");
			
			// The label column is three past the longest of the four argument lines, so every
			// label lines up.
			int columnWidth = IcrUtil.max(line0.length(), line1.length(), line2.length(), line3.length()) + 3;
			
			line0.append(IcrUtil.indent(columnWidth-line0.length())).append("//task address\n");
			line1.append(IcrUtil.indent(columnWidth-line1.length())).append("//division result\n");
			line2.append(IcrUtil.indent(columnWidth-line2.length())).append("//dividend\n");
			line3.append(IcrUtil.indent(columnWidth-line3.length())).append("//divisor\n");
			
			buffer.append(line0).append(line1).append(line2).append(line3);
			buffer.append(IcrUtil.indent(level)).append(");\n");
			return buffer.toString();
		}else {
			if(operationType.isSigned()) {
				functionCall = "X_RPL_SYSTEMFUNCTIONS_s32_aeabi_idiv";
			}else {
				functionCall = "X_RPL_SYSTEMFUNCTIONS_u32_aeabi_uidiv";
			}
			StringBuilder buffer = new StringBuilder();
			StringBuilder line1 = new StringBuilder();
			StringBuilder line2 = new StringBuilder();
			
			// Unlike the 8-byte form, the result is the assignment target, and no task data
			// pointer is passed.
			buffer.append(IcrUtil.indent(level)).append(result).append(" = ").append(functionCall).append("(\n");
			line1.append(IcrUtil.indent(level+3)).append(dividend).append(",");
			line2.append(IcrUtil.indent(level+3)).append(divisor);
			
			// Same alignment rule with only two lines; e.g. lines of 10 and 14 characters give
			// width 17, so the shorter one gets an indent of 7.
			int columnWidth = IcrUtil.max(line1.length(), line2.length()) + 3;
			
			line1.append(IcrUtil.indent(columnWidth-line1.length())).append("//dividend\n");
			line2.append(IcrUtil.indent(columnWidth-line2.length())).append("//divisor\n");
			
			buffer.append(line1).append(line2);
			buffer.append(IcrUtil.indent(level)).append(");\n");
			return buffer.toString();
		}
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseDivSystemFunctionICR(this);
	}

	public void setOperationType(IType operationType) {
		this.operationType = operationType;
	}
	
	public IType getOperationType() {
		return operationType;
	}

	public void setResult(IICROperand result) {
		this.result = result;
	}

	public void setDividend(IICROperand dividend) {
		this.dividend = dividend;
	}

	public void setDivisor(IICROperand divisor) {
		this.divisor = divisor;
		
	}

	public IICROperand getResult() {
		return result;
	}

	public IICROperand getDividend() {
		return dividend;
	}

	public IICROperand getDivisor() {
		return divisor;
	}
}
