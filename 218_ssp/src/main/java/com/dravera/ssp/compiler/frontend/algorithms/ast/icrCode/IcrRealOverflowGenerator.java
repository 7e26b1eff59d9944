package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsInf32ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsInf64ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;

/**
 * Builds intermediate-code IF statements that raise a system error after a REAL or LREAL
 * operation. The caller places the returned list after the operation, so the result operand
 * already holds the computed value.
 */
public class IcrRealOverflowGenerator {
	/**
	 * Creates an IF check on a real operation for a specific operator. If the
	 * operator does not support overflow checks an empty StatementList is
	 * returned.
	 * 
	 * @param codeNumber
	 *            The codeNumber the if statement in the code is attached to
	 * @param leftOperand
	 *            The left operand
	 * @param rightOperand
	 *            The right operand
	 * @param resultOperand
	 *            The operand holding the result of the operation
	 * @param operator
	 *            The operator on which the check will be performed
	 * @return A StatementListICR with the IF branch or an empty StatementList
	 */
	public StatementListICR createRealOverflowCheck(long codeNumber, IICROperand leftOperand, IICROperand rightOperand, IICROperand resultOperand,
			IICROperator operator) {
		// Checks dispatch on the concrete operator class. Any other operator gets an empty list,
		// so callers can always append the result without a null check.
		if (operator instanceof AddOperatorICR) {
			return createAddOverflowCheck(codeNumber, leftOperand, rightOperand, resultOperand);
		} else if (operator instanceof SubOperatorICR) {
			return createSubOverflowCheck(codeNumber, leftOperand, rightOperand, resultOperand);
		} else if (operator instanceof MulOperatorICR) {
			return createMulOverflowCheck(codeNumber, leftOperand, rightOperand, resultOperand);
		} else if (operator instanceof DivOperatorICR) {
			return createDivOverflowCheck(codeNumber, leftOperand, rightOperand, resultOperand);
		} else {
			return new StatementListICR();
		}
	}

	/**
	 * Creates a real overflow check on a DIV operation
	 * 
	 * @param codeNumber
	 *            The codeNumber the if statement in the code is attached to
	 * @param leftOperand
	 *            The left operand
	 * @param rightOperand
	 *            The right operand
	 * @param resultOperand
	 *            The operand holding the result of the operation
	 * @return A StatementListICR with the IF branch
	 */
	private StatementListICR createDivOverflowCheck(long codeNumber, IICROperand leftOperand, IICROperand rightOperand, IICROperand resultOperand) {
		// This is a DINT zero, not an infinity constant. The condition below compares it with the
		// IsInf result, so the branch fires whenever IsInf reports a nonzero value.
		IntegerLiteralICR infinite = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);
		// This stays null when the result type is neither REAL nor LREAL. The condition would then
		// be built with a null operand, so callers must only pass real-typed results.
		IICROperand resultVariable = null;
		if (resultOperand.getType().getTypeQualifier() == ETypes.REAL) {
			resultVariable = new IsInf32ICR(resultOperand);
		} else if (resultOperand.getType().getTypeQualifier() == ETypes.LREAL) {
			resultVariable = new IsInf64ICR(resultOperand);
		}

		// Zero is placed on the left of the comparison. Because the comparison is "not equal",
		// swapping the sides gives the same condition.
		BinaryExpressionICR condition = new BinaryExpressionICR(infinite, resultVariable, new NeOperatorICR());

		// CodeNumbersOption.IGNORE keeps the branch from carrying its own code number. The error
		// statement still receives codeNumber explicitly.
		IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch.setCondition(condition);
		branch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));

		// The DIV and SUB checks attach the IF to codeNumber. The MUL and ADD checks pass 0
		// instead.
		IfStatementICR ifStatement = new IfStatementICR(codeNumber);
		ifStatement.addBranch(branch);

		StatementListICR statementListICR = new StatementListICR();
		statementListICR.addStatement(ifStatement);
		return statementListICR;
	}

	/**
	 * Creates a real overflow check on a MUL operation
	 * 
	 * @param codeNumber
	 *            The codeNumber the if statement in the code is attached to
	 * @param leftOperand
	 *            The left operand
	 * @param rightOperand
	 *            The right operand
	 * @param resultOperand
	 *            The operand holding the result of the operation
	 * @return A StatementListICR with the IF branch
	 */
	private StatementListICR createMulOverflowCheck(long codeNumber, IICROperand leftOperand, IICROperand rightOperand, IICROperand resultOperand) {
		// The MUL check builds the same IsInf-based condition as DIV, with the zero literal on the
		// left.
		IntegerLiteralICR infinite = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);
		IICROperand resultVariable = null;
		if (resultOperand.getType().getTypeQualifier() == ETypes.REAL) {
			resultVariable = new IsInf32ICR(resultOperand);
		} else if (resultOperand.getType().getTypeQualifier() == ETypes.LREAL) {
			resultVariable = new IsInf64ICR(resultOperand);
		}

		BinaryExpressionICR condition = new BinaryExpressionICR(infinite, resultVariable, new NeOperatorICR());

		IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch.setCondition(condition);
		branch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));

		// Unlike the DIV and SUB checks, this IF is created with code number 0. Only the error
		// statement carries codeNumber.
		IfStatementICR ifStatement = new IfStatementICR(0);
		ifStatement.addBranch(branch);

		StatementListICR statementListICR = new StatementListICR();
		statementListICR.addStatement(ifStatement);
		return statementListICR;
	}

	/**
	 * Creates a real overflow check on a ADD operation
	 * 
	 * @param codeNumber
	 *            The codeNumber the if statement in the code is attached to
	 * @param leftOperand
	 *            The left operand
	 * @param rightOperand
	 *            The right operand
	 * @param resultOperand
	 *            The operand holding the result of the operation
	 * @return A StatementListICR with the IF branch
	 */
	private StatementListICR createAddOverflowCheck(long codeNumber, IICROperand leftOperand, IICROperand rightOperand, IICROperand resultOperand) {
		// The ADD check uses the same IsInf-based condition as the other real operations.
		IntegerLiteralICR infinite = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);
		IICROperand resultVariable = null;
		if (resultOperand.getType().getTypeQualifier() == ETypes.REAL) {
			resultVariable = new IsInf32ICR(resultOperand);
		} else if (resultOperand.getType().getTypeQualifier() == ETypes.LREAL) {
			resultVariable = new IsInf64ICR(resultOperand);
		}

		BinaryExpressionICR condition = new BinaryExpressionICR(infinite, resultVariable, new NeOperatorICR());

		IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch.setCondition(condition);
		branch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));

		// The IF is created with code number 0, as in the MUL check.
		IfStatementICR ifStatement = new IfStatementICR(0);
		ifStatement.addBranch(branch);

		StatementListICR statementListICR = new StatementListICR();
		statementListICR.addStatement(ifStatement);
		return statementListICR;
	}

	/**
	 * Creates a real overflow check on a SUB operation
	 * 
	 * @param codeNumber
	 *            The codeNumber the if statement in the code is attached to
	 * @param leftOperand
	 *            The left operand
	 * @param rightOperand
	 *            The right operand
	 * @param resultOperand
	 *            The operand holding the result of the operation
	 * @return A StatementListICR with the IF branch
	 */
	private StatementListICR createSubOverflowCheck(long codeNumber, IICROperand leftOperand, IICROperand rightOperand, IICROperand resultOperand) {
		// The SUB check uses the same IsInf-based condition as the other real operations.
		IntegerLiteralICR infinite = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);
		IICROperand resultVariable = null;
		if (resultOperand.getType().getTypeQualifier() == ETypes.REAL) {
			resultVariable = new IsInf32ICR(resultOperand);
		} else if (resultOperand.getType().getTypeQualifier() == ETypes.LREAL) {
			resultVariable = new IsInf64ICR(resultOperand);
		}

		BinaryExpressionICR condition = new BinaryExpressionICR(infinite, resultVariable, new NeOperatorICR());

		IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch.setCondition(condition);
		branch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));

		IfStatementICR ifStatement = new IfStatementICR(codeNumber);
		ifStatement.addBranch(branch);

		StatementListICR statementListICR = new StatementListICR();
		statementListICR.addStatement(ifStatement);
		return statementListICR;
	}

	/**
	 * This inspects the UDINT status in result after an EXP operation. The rightExp and leftExp
	 * parameters are not read here.
	 */
	public StatementListICR createExpOverflowCheck(long codeNumber, InternalVariableICR rightExp, InternalVariableICR leftExp, InternalVariableICR result) {
		IntegerLiteralICR zero = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.ZERO);
		IntegerLiteralICR fourteen = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.valueOf(14));
		
		// First check: Fourteen
		BinaryExpressionICR condition = new BinaryExpressionICR(result, fourteen, new EqOperatorICR());
		// The first branch is taken when the status equals 14 and raises an overflow error.
		IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch.setCondition(condition);
		branch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));

		// Second check: Zero
		BinaryExpressionICR condition2 = new BinaryExpressionICR(result, zero, new NeOperatorICR());
		// This branch is created as NOT_FIRST, like the later branches in the power check.
		// Together with 223–224, any nonzero status other than 14 raises an invalid-value error.
		IfBranchICR branch2 = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch2.setCondition(condition2);
		branch2.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE));
		
		// IF Construct
		IfStatementICR ifStatement = new IfStatementICR(codeNumber);
		// Branch order matters. The check for the specific value 14 must come before the catch-all
		// nonzero check, or 14 would be reported as an invalid value.
		ifStatement.addBranch(branch);
		ifStatement.addBranch(branch2);

		StatementListICR statementListICR = new StatementListICR();
		statementListICR.addStatement(ifStatement);
		return statementListICR;
	}

	/**
	 * This inspects the status in result after a power operation. The three operand parameters are
	 * not read here.
	 */
	public StatementListICR createPowerOverflowCheck(long codeNumber, InternalVariableICR rightExp, InternalVariableICR leftExp, InternalVariableICR leftExp2, InternalVariableICR result) {
		IntegerLiteralICR zero = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.ZERO);
		IntegerLiteralICR fourteen = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.valueOf(14));
		// A status of 7 is mapped to the division-by-zero error.
		IntegerLiteralICR seven = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.valueOf(7));
		
		// First check: Fourteen
		BinaryExpressionICR condition = new BinaryExpressionICR(result, fourteen, new EqOperatorICR());
		IfBranchICR branch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch.setCondition(condition);
		branch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));
		
		// Second check: Seven
		BinaryExpressionICR conditionSeven = new BinaryExpressionICR(result, seven, new EqOperatorICR());
		IfBranchICR branchSeven = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branchSeven.setCondition(conditionSeven);
		branchSeven.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.DIVISION_THROUGH_ZERO));

		// Third check: Zero
		BinaryExpressionICR condition2 = new BinaryExpressionICR(result, zero, new NeOperatorICR());
		IfBranchICR branch2 = new IfBranchICR(IfBranchICR.BranchLoc.NOT_FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
		branch2.setCondition(condition2);
		branch2.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE));
		
		// IF Construct
		IfStatementICR ifStatement = new IfStatementICR(codeNumber);
		// The order is 14, then 7, then any other nonzero value. The two specific codes must come
		// before the catch-all branch, or both would be reported as invalid values.
		ifStatement.addBranch(branch);
		ifStatement.addBranch(branchSeven);
		ifStatement.addBranch(branch2);

		StatementListICR statementListICR = new StatementListICR();
		statementListICR.addStatement(ifStatement);
		return statementListICR;
	}
}
