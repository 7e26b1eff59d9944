/*
 * Models a statement that raises a system error. It renders as a call taking the task data
 * pointer, this statement's code number, an error code and a reaction code, with aligned labels.
 * The code and the reaction live in an ErrorSystemFunctionModel that each instance creates for
 * itself. The error code is either a fixed ESystemErrorCodeList entry or, through the third
 * constructor, an operand printed in its place. When ICR_TESTING is set, a STOP reaction also
 * emits a return after the call.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ErrorSystemFunctionICR extends AICRStatement
{
	/**
	 * Changed in place by the two setters, so the rendered text follows the latest setErrorCode
	 * and setErrorReaction calls.
	 */
	private final ErrorSystemFunctionModel errorModel;
	private final IICROperand dynamicErrorCode;
	
	/**
	 * Sets no reaction, so the model's own initial reaction is what toString prints.
	 */
	public ErrorSystemFunctionICR(long codeNumber, ESystemErrorCodeList errorCode)
	{
		super(codeNumber);
		errorModel = new ErrorSystemFunctionModel(errorCode);
		dynamicErrorCode = null;
	}
	
	public ErrorSystemFunctionICR(long codeNumber, ESystemErrorCodeList errorCode, EErrorReaction reaction)
	{
		super(codeNumber);
		errorModel = new ErrorSystemFunctionModel(errorCode);
		errorModel.setErrorReaction(reaction);
		dynamicErrorCode = null;
	}
	
	/**
	 * The model holds UNDEFINED_ERROR, but toString prints dynamicErrorCode in its place whenever
	 * that operand is non-null, so setErrorCode does not change the output of such a node.
	 */
	public ErrorSystemFunctionICR(long codeNumber, IICROperand dynamicErrorCode, EErrorReaction reaction) {
		super(codeNumber);
		errorModel = new ErrorSystemFunctionModel(ESystemErrorCodeList.UNDEFINED_ERROR);
		errorModel.setErrorReaction(reaction);
		this.dynamicErrorCode=dynamicErrorCode;
	}


	@Override
	public String toString(int level)
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append(IcrUtil.indent(level)).append("X_RPL_SYSTEMFUNCTIONS_u32Error (\n");
		StringBuilder line0 = new StringBuilder();
		StringBuilder line1 = new StringBuilder();
		StringBuilder line2 = new StringBuilder();
		StringBuilder line3 = new StringBuilder();
		// This line carries its own newline and gets no label, yet its length, newline included,
		// still counts toward the column width.
		line0.append(IcrUtil.indent(level+3)).append("__ptTaskData,\n");
		line1.append(IcrUtil.indent(level+3)).append(getCodeNumber()).append(",");
		if(dynamicErrorCode == null) {
			line2.append(IcrUtil.indent(level+3)).append(errorModel.getErrorCode().getErrorCode()).append(",");
		}else {
			line2.append(IcrUtil.indent(level+3)).append(dynamicErrorCode).append(",");
		}

		// The last argument line closes the call itself, so no separate closing line is appended.
		line3.append(IcrUtil.indent(level+3)).append(errorModel.getErrorReaction().getErrorReactionCode()).append(");");
	
		int columnWidth = IcrUtil.max(line0.length(),line1.length(),line2.length(),line3.length()) + 3;
		line1.append(IcrUtil.indent(columnWidth-line1.length())).append("// code number\n");
		if(dynamicErrorCode == null) {
			// For a fixed code the label is the code's description, not a generic text.
			line2.append(IcrUtil.indent(columnWidth-line2.length())).append("// ").append(errorModel.getErrorCode().getDescription()).append("\n");
		}else {
			line2.append(IcrUtil.indent(columnWidth-line2.length())).append("// dynamic error code\n");
		}
		
		line3.append(IcrUtil.indent(columnWidth-line3.length())).append("// ").append(errorModel.getErrorReaction().getName()).append("\n");
		
		buffer.append(line0.toString()).append(line1.toString()).append(line2.toString()).append(line3.toString());
		// Only the STOP reaction gets the early return, and only when ICR_TESTING is set.
		if (CompilerVariations.ICR_TESTING && (errorModel.getErrorReaction() == EErrorReaction.STOP))
		{
			buffer.append(IcrUtil.indent(level)).append("return;\n");
		}
		return buffer.toString();
	}
	

	public void setErrorReaction(EErrorReaction errorReactionEnum) 
	{
		errorModel.setErrorReaction(errorReactionEnum);
	}
	
	public void setErrorCode(ESystemErrorCodeList errorCodeEnum) 
	{
		errorModel.setErrorCode(errorCodeEnum);
	}
	
	public ErrorSystemFunctionModel getErrorModel()
	{
		return errorModel;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseErrorSystemFunctionICR(this);		
	}
}
