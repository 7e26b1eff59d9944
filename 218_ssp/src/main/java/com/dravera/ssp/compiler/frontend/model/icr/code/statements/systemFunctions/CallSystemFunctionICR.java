/*
 * Models a statement that renders as a call to X_RPL_TASKFUNCTIONS_vExecutePOU with five
 * arguments: the fixed task data pointer, the instance address, the code index, the call number
 * and this statement's own code number. Each argument sits on its own line, followed by an aligned
 * label. The two operand setters and setCallNumberParameter should run before toString. Otherwise
 * unset operands print as "null" and an unset call number prints as 0. Walkers reach the node
 * through acceptWalker.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FunctionReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class CallSystemFunctionICR extends AICRStatement
{
	/**
	 * Both operands can only be a FunctionReferenceICR or a PouReferenceICR, because their setters
	 * reject every other operand.
	 */
	private IICROperand instanceAddress;
	private IICROperand codeIndex;
	
	/**
	 * Stays 0 until setCallNumberParameter is called.
	 */
	private long callNumber;
	
	public CallSystemFunctionICR(long codeNumber)
	{
		super(codeNumber);
	}

	public String toString(int level)
	{
		StringBuilder buffer = new StringBuilder();
		StringBuilder line0 = new StringBuilder();
		StringBuilder line1 = new StringBuilder();
		StringBuilder line2 = new StringBuilder();
		StringBuilder line3 = new StringBuilder();
		StringBuilder line4 = new StringBuilder();
		
		buffer.append(IcrUtil.indent(level)).append("X_RPL_TASKFUNCTIONS_vExecutePOU(\n");
		line0.append(IcrUtil.indent(level+3)).append("__ptTaskData,");
		line1.append(IcrUtil.indent(level+3)).append(instanceAddress).append(",");
		line2.append(IcrUtil.indent(level+3)).append(codeIndex).append(",");
		line3.append(IcrUtil.indent(level+3)).append(callNumber).append(",");
		line4.append(IcrUtil.indent(level+3)).append(getCodeNumber());
		
		// Labels start three columns past the longest argument line so they line up; e.g. a
		// longest line of 20 characters gives width 23, and a 15-character line then gets an
		// indent of 8 before its label.
		int columnWidth = IcrUtil.max(line0.length(), line1.length(), line2.length(), line3.length(), line4.length()) + 3;
		
		line0.append(IcrUtil.indent(columnWidth-line0.length())).append("//task address\n");
		line1.append(IcrUtil.indent(columnWidth-line1.length())).append("//instance address\n");
		line2.append(IcrUtil.indent(columnWidth-line2.length())).append("//code index\n");
		line3.append(IcrUtil.indent(columnWidth-line3.length())).append("//call number\n");
		line4.append(IcrUtil.indent(columnWidth-line4.length())).append("//code number\n");
		
		buffer.append(line0).append(line1).append(line2).append(line3).append(line4);
		buffer.append(IcrUtil.indent(level)).append(");\n");
		return buffer.toString();
	}
	
	public void setInstanceAddressParameter(IICROperand operand)
	{
		// A null operand fails both instanceof tests, so it throws here as well.
		if (!(operand instanceof FunctionReferenceICR || operand instanceof PouReferenceICR)){
			throw new InternalCompilerException("unsupported ICR node");
		}
		instanceAddress = operand;
	}
	
	public void setCodeIndexParameter(IICROperand operand)
	{
		if (!(operand instanceof FunctionReferenceICR || operand instanceof PouReferenceICR)){
			throw new InternalCompilerException("unsupported ICR node");
		}
		codeIndex = operand;
	}
	
	public void setCallNumberParameter(long parameter)
	{
		callNumber = parameter;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseCallSystemFunctionICR(this);
	}

	public IICROperand getCodeIndex() {
		return codeIndex;
	}

	public IICROperand getInstanceAddress() {
		return instanceAddress;
	}
	
}
