/*
 * Lowers fixed-point arithmetic in intermediate code into either generated inline function nodes
 * or system function calls guarded by an error check. generateBinaryExpressionCode replaces add,
 * subtract, multiply and divide with an inline function that writes a fresh temporary, and leaves
 * comparisons untouched. The two create methods build a statement list in which a memory barrier
 * holds the input copies, the UDINT result code, the math system call and a stop-on-error check,
 * while the output variable is declared outside the barrier and named as the list's value by a
 * final TemporaryResultStatementICR. All temporaries come from the code generator passed in at
 * construction.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.fixedPoint;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.constants.EFixedPointMathSystemFunction;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrInlineFunctionGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.AInlineFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint.FixedAddICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint.FixedDivICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint.FixedMulICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint.FixedSubICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryResultStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.FixedPointMathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;

public class IcrFixedPointBuilder {
	
	/**
	 * Shared with every inline function generator called below, so temporaries created here and
	 * there come from the same source.
	 */
	private IcrCodeGenerationBase codeGenerator;
	
	public IcrFixedPointBuilder(IcrCodeGenerationBase codeGenerator) {
		this.codeGenerator = codeGenerator;
	}
	
	/**
	 * Returns a block of statements plus the operand that stands for the expression's value;
	 * returns null for an operator that is neither a comparison nor one of the four arithmetic
	 * operators, so callers must check for null.
	 */
	public  IcrTemporaryCodeBlock generateBinaryExpressionCode(BinaryExpressionICR expression, long codeNumber) {
		IICROperator operator = expression.getOperator();
		
		
		// Comparison expressions are left as they are.
		if (operator instanceof GtOperatorICR || 
			operator instanceof GeOperatorICR || 
			operator instanceof EqOperatorICR || 
			operator instanceof NeOperatorICR || 
			operator instanceof LtOperatorICR || 
			operator instanceof LeOperatorICR) {
			
			// The statement list stays empty, so a caller that emits the block's statements adds
			// no code for a comparison.
			IcrTemporaryCodeBlock result = new IcrTemporaryCodeBlock();
			result.resultOperand = expression;
			return result;
		}
		
		IcrTemporaryCodeBlock result = new IcrTemporaryCodeBlock();

		IType resultType = expression.getType();
		
		// Only arithmetic operators reach this check, and for any of the four the result type must
		// be a fixed type, otherwise compilation aborts with an internal error.
		if (!resultType.isAnyFixed()){
			throw new InternalCompilerException("Operand in FixedPoint division is not a FixedPoint operand.");
		}
		
		// Declare the temporary result.
		InternalVariableICR temporaryResult = codeGenerator.createTemporaryVariable(resultType, false, ETemporaryVariablePrefix.TRS);

		// Build the function.
		AInlineFunctionICR function = null;
		
		// Each generator gets the same code number, the temporary to write into and both operands
		// unchanged; choosing the generator is the only thing that differs per operator.
		if (operator instanceof AddOperatorICR) {
			function = FixedAddICR.Generator.create(codeGenerator, codeNumber, temporaryResult, expression.getLeftOperand(), expression.getRightOperand());
		} else if (operator instanceof SubOperatorICR) {
			function = FixedSubICR.Generator.create(codeGenerator, codeNumber, temporaryResult, expression.getLeftOperand(), expression.getRightOperand());
		} else if (operator instanceof MulOperatorICR) {
			function  = FixedMulICR.Generator.create(codeGenerator, codeNumber, temporaryResult, expression.getLeftOperand(), expression.getRightOperand());
		} else if (operator instanceof DivOperatorICR) {
			function = FixedDivICR.Generator.create(codeGenerator, codeNumber, temporaryResult, expression.getLeftOperand(), expression.getRightOperand());
		} else {
			// An unmatched operator gives null instead of an exception, and the result block built
			// so far is dropped.
			return null;
		}
		// The inline function is the block's only statement, and the temporary it writes becomes
		// the operand that replaces the original expression.
		result.statements.addStatement(function);
		result.resultOperand = temporaryResult;
		return result;
	}
	
	/**
	 * Builds the call to the power function
	 * 
	 * @param binaryIcr
	 * @param expression
	 * @return the new statement list with the power function
	 */
	public StatementListICR createdFixedPointPowerFunctionCall(BinaryExpressionICR binaryIcr, BinaryExpression expression) {
		// Every node generated for this call carries this one code number.
		long codeNumber = IcrUtil.getCodeNumber(expression);
		StatementListICR fixedPointCallStmtList = new StatementListICR();
		
		// Inputs, result code, call and check all go inside this barrier; only the output
		// declaration and the final result marker sit in the outer list.
		MemoryBarrierICR memoryBarrierForFunction = new MemoryBarrierICR(codeNumber);

		// Declare the function input.
		InternalVariableICR inVarOne = codeGenerator.createTemporaryVariable(binaryIcr.getLeftOperand().getType(),
				false, ETemporaryVariablePrefix.IN);
		// The left operand is copied into its own temporary of the left operand's type, so the
		// call reads a variable rather than an arbitrary expression.
		memoryBarrierForFunction.addStatement(new DeclareAndAssignICR(codeNumber, inVarOne, binaryIcr.getLeftOperand(),"IN1"));
		
		InternalVariableICR inVarTwo = codeGenerator.createTemporaryVariable(binaryIcr.getRightOperand().getType(),
				false, ETemporaryVariablePrefix.IN);
		// The right operand gets a separate temporary with its own type, which may differ from the
		// left one.
		memoryBarrierForFunction.addStatement(new DeclareAndAssignICR(codeNumber, inVarTwo, binaryIcr.getRightOperand(),"IN2"));

		// Declare the function output.
		InternalVariableICR outVar = codeGenerator.createTemporaryVariable(binaryIcr.getType(), false,
				ETemporaryVariablePrefix.OUT);
		// Declared in the outer list before the barrier, with the whole expression's type, so it
		// precedes the call that writes it and the result marker that reads it.
		fixedPointCallStmtList.addStatement(new DeclareICR(codeNumber, outVar, "OUT"));

		// Declare the eResult for the function.
		InternalVariableICR eResult = codeGenerator.createTemporaryVariable(InternalTypes.lookupType(ETypes.UDINT.getName()),
				false, ETemporaryVariablePrefix.ERESULT);
		// Declared without an initial value; the system call below writes the result code into it.
		memoryBarrierForFunction.addStatement(new DeclareICR(codeNumber, eResult, "eResult"));
		
		// The power function is fixed here; the operator held by binaryIcr is not inspected.
		EFixedPointMathSystemFunction eSystemFunctionName = EFixedPointMathSystemFunction.POW;
		
		// Call the fixed point math function.
		memoryBarrierForFunction.addStatement(new FixedPointMathSystemFunction_inlineICR(codeNumber, eSystemFunctionName, outVar,
				inVarOne, inVarTwo, eResult));

		// Add the check for the error output.
		IfStatementICR ifStatement = new IfStatementICR(codeNumber);
		// The zero literal takes eResult's own UDINT type so both sides of the comparison match.
		IntegerLiteralICR compareLiteral = new IntegerLiteralICR(eResult.getType(), BigInteger.ZERO);
		BinaryExpressionICR eResultNotZero = new BinaryExpressionICR(eResult, compareLiteral, new NeOperatorICR());
		// A single FIRST branch with no other branches, so nothing runs when eResult is zero.
		IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		// Stops with eResult passed as the error value, so the returned code reaches the error
		// handler.
		branch.addStatement(new ErrorSystemFunctionICR(codeNumber, eResult, EErrorReaction.STOP));
		// The condition is eResult != 0; any nonzero code from the call triggers the stop.
		branch.addOperand(eResultNotZero);
		ifStatement.addBranch(branch);
		memoryBarrierForFunction.addStatement(ifStatement);

		// Return the result of the function.
		fixedPointCallStmtList.addStatement(memoryBarrierForFunction);		
		// Must stay last: it names outVar as the value of the whole list, after the barrier has
		// filled it.
		fixedPointCallStmtList.addStatement(new TemporaryResultStatementICR(outVar));

		return fixedPointCallStmtList;
	}

	/**
	 * Builds the call to the fixed point math function named by the inline function
	 *
	 * @param ci
	 * @param virtualOperand
	 * @return the new statement list with the math function call
	 */
	public StatementListICR createFixedPointArithmeticFunctionCall(IcrInlineFunctionGenerator.CallInformation ci, IICROperand virtualOperand) {
		// The inline call's own number serves as the code number for every generated node.
		long codeNumber = ci.getCallNumber();
		
		StatementListICR result = new StatementListICR();
		
		MemoryBarrierICR memoryBarrierForFunction = new MemoryBarrierICR(codeNumber);
		
		// Declare the function input.
		InternalVariableICR inVar = codeGenerator.createTemporaryVariable(virtualOperand.getType(), false, ETemporaryVariablePrefix.IN);
		// Unlike the power call there is one input, copied from the virtual operand into an IN
		// temporary.
		memoryBarrierForFunction.addStatement(new DeclareAndAssignICR(codeNumber, inVar, virtualOperand, "IN"));
		
		// Declare the function output.
		InternalVariableICR outVar = codeGenerator.createTemporaryVariable(inVar.getType(), false, ETemporaryVariablePrefix.OUT);
		// The output reuses the input's type, so the function returns a value of the same fixed
		// type it receives.
		result.addStatement(new DeclareICR(codeNumber, outVar, "OUT"));
		
		// Declare the eResult for the function.
		InternalVariableICR eResult = codeGenerator.createTemporaryVariable(InternalTypes.lookupType(ETypes.UDINT.getName()), false, ETemporaryVariablePrefix.ERESULT);
		memoryBarrierForFunction.addStatement(new DeclareICR(codeNumber, eResult, "eResult"));

		// The system function is found by upper-casing the inline function's name and looking up
		// the enum constant, so a name "abc" maps to ABC; a name with no matching constant makes
		// valueOf throw IllegalArgumentException.
		EFixedPointMathSystemFunction eSystemFunctionName = EFixedPointMathSystemFunction.valueOf(ci.getInlineFunction().getFunctionName().toUpperCase());

		// Call the fixed point math function.
		memoryBarrierForFunction.addStatement(new FixedPointMathSystemFunction_inlineICR(codeNumber, eSystemFunctionName , outVar, inVar, eResult));
		
		// Add the check for the error output.
		IfStatementICR ifStatement = new IfStatementICR(codeNumber);
		// Same check as in the power call: eResult is passed to the error function with a STOP
		// reaction.
		ErrorSystemFunctionICR errorStatement = new ErrorSystemFunctionICR(codeNumber, eResult, EErrorReaction.STOP);
		BinaryExpressionICR eResultNotZero = new BinaryExpressionICR(eResult, new IntegerLiteralICR(eResult.getType(), BigInteger.valueOf(0)),new NeOperatorICR());
		IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch.addStatement(errorStatement);
		// Nonzero eResult triggers the branch; a zero code skips it and the output is used as is.
		branch.setCondition(eResultNotZero);
		ifStatement.addBranch(branch);
		memoryBarrierForFunction.addStatement(ifStatement);
		
		// Return the result of the function.
		result.addStatement(memoryBarrierForFunction);
		// The last statement marks outVar as the value the caller substitutes for the call.
		result.addStatement(new TemporaryResultStatementICR(outVar));
		return result;
	}

	/**
	 * A non-static inner class, so each instance is created through a builder instance; callers
	 * read and set its public fields directly.
	 */
	public class IcrTemporaryCodeBlock
	{
		// Either the temporary result variable or the unchanged expression.
		public IICROperand resultOperand;
		/**
		 * Starts empty and stays empty for comparisons; for arithmetic it holds the single inline
		 * function node.
		 */
		public StatementListICR statements = new StatementListICR();
	}
}
