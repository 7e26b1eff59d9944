/*
 * Builds the intermediate code that converts an integer value into a fixed-point one, with 16
 * fraction bits for a FIXED target and 32 otherwise. Generator.create emits a range check that
 * raises the conversion-out-of-range error. It then emits a single declare-and-assign that casts
 * the input to the target type and shifts it left by the fraction width. The resulting
 * StatementListICR is held by the returned Conv_N2FixedC_ICR, which prints it, passes it to
 * walkers and exposes it through getContainedCode.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * This is a special ICR class including also other ICR expressions/statements
 * like if statements, depending on the conversion type
 * 
 * Natural to fixed
 */
public class Conv_N2FixedC_ICR extends AICRConversion implements IICRCodeContainer {

	/**
	 * contained code for conversion
	 */
	private StatementListICR statementList;

	/**
	 * The parameters take the result before the input, matching the order in which create passes
	 * them.
	 */
	private Conv_N2FixedC_ICR(long codeNumber, IICROperand resultOperand, IICROperand inOperand, TypeConvertEnum conversionCommand, StatementListICR statementList) {
		super();
		setCodeNumber(codeNumber);
		setResultOperand(resultOperand);
		setInOperand(inOperand);
		setConversionCommand(conversionCommand);
		this.statementList = statementList;
	}

	@Override
	public String toString(int indent) {
		StringBuilder builder = new StringBuilder();
		builder.append(IcrUtil.indent(indent)).append("// N2FixedC (").append(getConversionCommand().getConversionName()).append(")\n");
		builder.append(statementList.toString(indent));
		return builder.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_N2FixedC_ICR(this);
	}

	/**
	 * @return the statementList
	 */
	@Override
	public IICRNode getContainedCode() {
		return statementList;
	}
	
	
	public static class Generator {
		
		public static Conv_N2FixedC_ICR create(long codeNumber, IICROperand resultOperand, IICROperand inOperand,
				TypeConvertEnum conversionCommand, IcrCodeGenerationBase base) {
			StatementListICR statementList = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			Long min = null; 
			Long max = null;
			
			// Only signed inputs get a lower limit; for an unsigned input only the upper
			// comparison is built.
			if(inOperand.getType().isSigned()) {
				min = resultOperand.getType().getTypeQualifier() == ETypes.FIXED ? - 0x8000l : -0x80000000l;
			}
			// The limits bound the integer part: for FIXED the largest accepted input, 0x7FFF,
			// shifts to 0x7FFF0000, and the smallest signed one, -0x8000, shifts to -0x80000000.
			max = resultOperand.getType().getTypeQualifier() == ETypes.FIXED ? 0x7FFFL : 0x7FFFFFFFL;
			
			
			// The upper check always exists, so the if statement below is emitted for every
			// conversion of this kind.
			BinaryExpressionICR maxCheck = new BinaryExpressionICR(inOperand, new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(max)), new GtOperatorICR());
			BinaryExpressionICR overallCheck = maxCheck;
			
			if(min!=null) {
				BinaryExpressionICR minCheck;
				// check for underflow
				minCheck = new BinaryExpressionICR(inOperand, new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(min)), new LtOperatorICR());
				// With both limits the condition becomes in < min || in > max; for unsigned inputs
				// it stays in > max alone.
				overallCheck = new BinaryExpressionICR(minCheck, maxCheck, new LogicalOrOperatorICR());
			}
			
			
			// if under / over flow
			IfStatementICR checkStatement = new IfStatementICR(codeNumber);
			IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST,IICRWithStatements.CodeNumbersOption.IGNORE);
			

			ifBranch.setCondition(overallCheck);
			// The branch holds only the error call and there is no else, so the shift statement
			// below follows the check in the same list.
			ifBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));
			checkStatement.addBranch(ifBranch);

			
			statementList.addStatement(checkStatement);
			
					
			// The shift amount is a UDINT literal whatever the target type is.
			IType targetType = InternalTypes.lookupType(ETypes.UDINT.getName());
			
	    	// Example: an INT input of 3 with a FIXED target becomes 3 << 16 = 0x30000, that is 3
	    	// with a zero fraction.
	    	IntegerLiteralICR shift = new IntegerLiteralICR(targetType, BigInteger.valueOf(resultOperand.getType().getTypeQualifier() == ETypes.FIXED ? 16 : 32) );
						
	    	// Operands are added in order, first the declared result and then the value assigned
	    	// to it.
	    	DeclareAndAssignICR truncedDeclAndAss = new DeclareAndAssignICR(codeNumber);
	    	truncedDeclAndAss.addOperand(resultOperand);
	    	
			// The input is cast to the target type before the shift, so the shift works on the
			// fixed-point type rather than on the input type.
			ConversionExpressionICR castedConversion = new ConversionExpressionICR(resultOperand.getType(), inOperand);
			BinaryExpressionICR shiftLeft = new BinaryExpressionICR(castedConversion, shift, new ShiftLeftOperatorICR());
			
			truncedDeclAndAss.addOperand(shiftLeft);
	    	statementList.addStatement(truncedDeclAndAss);
			
	    	
			
			return new Conv_N2FixedC_ICR(codeNumber, resultOperand, inOperand, conversionCommand, statementList);
		}
		
	}

	
	
	
	
}
