/*
 * Builds and holds inline intermediate code that adds two time values with a range check whose
 * upper bound is the TOD_24H literal. Generator.create copies both operands into temporaries and
 * raises the out-of-range system error when the sum would exceed that literal or fall below zero.
 * It then assigns the sum to the result operand. The second input is converted to the result
 * operand's type for the comparisons and the addition. The layout matches ADD_DT_TIME_inlineICR,
 * with a literal in place of the INT64S_MAX constant.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * <pre>
 * if (in1 > 0 and in2 > 0 and in1 > 86399999999 - in2) or in1+in2 < 0 then Sys.error(RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
 * out := in1 + in2;</pre>
 */
public class ADD_TOD_TIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

	private IICROperand resultOperand;
	/**
	 * Assigned only in the constructor and read by toString and getContainedCode; it holds the
	 * single memory barrier built by Generator.create.
	 */
	private StatementListICR body;

	public ADD_TOD_TIME_inlineICR(long codeNumber, IICROperand resultOperand, StatementListICR body) {
		super(codeNumber);
		this.resultOperand = resultOperand;
		this.body = body;
	}

	@Override
	public String toString(int indent) {
		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append(body.toString(indent));

		return stringBuilder.toString();
	}

	@Override
	public void addOperand(IICROperand operand) {
		// Both inputs are already wired into the body by Generator.create, so any further operand
		// is an internal error.
		throw new InternalCompilerException("Too many operands for ADD_TOD_TIME_inlineICR");
	}

	@Override
	public IICROperand getResultOperand() {
		return this.resultOperand;
	}

	@Override
	public IICRNode getContainedCode() {
		return this.body;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseADD_TOD_TIME_inlineICR(this);
	}

	public static class Generator {
		/**
		 * The barrier receives, in order, the IN1 and IN2 declarations, the range check and the
		 * assignment. This places the error branch ahead of the write to the result.
		 */
		public static ADD_TOD_TIME_inlineICR create(IcrCodeGenerationBase algorithmBase, long codeNumber, IICROperand resultOperand, IICROperand operandIn1, IICROperand operandIn2) {
			MemoryBarrierICR memoryBarrier;
			InternalVariableICR tempVariableIn1, tempVariableIn2;


			memoryBarrier = new MemoryBarrierICR(codeNumber, IICRWithStatements.CodeNumbersOption.IGNORE);

			tempVariableIn1 = algorithmBase.createTemporaryVariable(operandIn1.getType(), false, ETemporaryVariablePrefix.IN);
			memoryBarrier.addStatement(new DeclareAndAssignICR(codeNumber, tempVariableIn1, operandIn1, "IN1"));

			tempVariableIn2 = algorithmBase.createTemporaryVariable(operandIn2.getType(), false, ETemporaryVariablePrefix.IN);
			memoryBarrier.addStatement(new DeclareAndAssignICR(codeNumber, tempVariableIn2, operandIn2, "IN2"));

			// A single conversion node is shared by terms two, three and four and by the final
			// sum, so changing it changes all four uses.
			ConversionExpressionICR conversionExpressionIn2 = new ConversionExpressionICR(resultOperand.getType(), tempVariableIn2);

			IfBranchICR ifBranchICR;
			ifBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);

			IntegerLiteralICR zero = new IntegerLiteralICR(resultOperand.getType(), BigInteger.ZERO);
			// Upper bound of the check, typed after the result operand like the zero literal; only
			// term three compares against it.
			IntegerLiteralICR TOD_24H = new IntegerLiteralICR(resultOperand.getType(), new BigInteger("86399999999"));
			TOD_24H.setBase(16);

			BinaryExpressionICR tempCondition, conditionTerm1, conditionTerm2, conditionTerm3, conditionTerm4;

			conditionTerm1 = new BinaryExpressionICR(tempVariableIn1, zero, new GtOperatorICR());
			conditionTerm2 = new BinaryExpressionICR(conversionExpressionIn2, zero, new GtOperatorICR());
			// Subtracts in2 from the bound instead of adding the inputs. Example: in1 =
			// 86399999990 and in2 = 20 give a bound of 86399999979, which is below in1, so the
			// error is raised. With in2 = 9 the bound is 86399999990, in1 is not greater, and the
			// sum equals the literal itself and passes.
			conditionTerm3 = new BinaryExpressionICR(tempVariableIn1, new BinaryExpressionICR(TOD_24H, conversionExpressionIn2, new SubOperatorICR()), new GtOperatorICR());
			// Catches a negative sum: in1 = 3 and in2 = -5 give -2 and raise the error, while two
			// zero inputs give 0 and pass.
			conditionTerm4 = new BinaryExpressionICR(new BinaryExpressionICR(tempVariableIn1, conversionExpressionIn2,  new AddOperatorICR()), zero, new LtOperatorICR());
			// Grouping is term1 AND (term2 AND term3), and the next line ORs term4 onto it. The
			// bound applies only when both inputs are positive, while a negative sum alone raises
			// the error.
			tempCondition = new BinaryExpressionICR(conditionTerm1, new BinaryExpressionICR(conditionTerm2, conditionTerm3, new LogicalAndOperatorICR()), new LogicalAndOperatorICR());
			tempCondition = new BinaryExpressionICR( tempCondition, conditionTerm4, new LogicalOrOperatorICR());

			ifBranchICR.addOperand(tempCondition);

			ifBranchICR.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE));
			IfStatementICR ifStatementICR = new IfStatementICR(codeNumber);
			ifStatementICR.addBranch(ifBranchICR);

			memoryBarrier.addStatement(ifStatementICR);

			// Builds a new addition node for the assignment rather than reusing the one inside
			// term four; both read the same temporary and the same conversion node.
			tempCondition = new BinaryExpressionICR(tempVariableIn1, conversionExpressionIn2, new AddOperatorICR());
			memoryBarrier.addStatement(new AssignStatementICR(codeNumber, resultOperand, tempCondition));

			StatementListICR body = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			body.addStatement(memoryBarrier);

			return new ADD_TOD_TIME_inlineICR(codeNumber, resultOperand, body);
		}

	}
}
