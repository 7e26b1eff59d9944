/*
 * Builds and holds the intermediate code for a multiplexer, where a selector value picks one of
 * several case operands and that operand is stored in a result operand. Generator.create emits its
 * statements in a fixed order. First comes a marker comment, then a range check that raises a
 * system error when the selector is below 0 or above upperBound, then a declaration of the result,
 * and last a switch on the selector with one assign-and-break case per entry of caseOperands. The
 * finished list is wrapped in a MUX_inlineICR, which hands it out as contained code and exposes
 * the result operand.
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
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BreakICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SwitchStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;
import java.util.HashMap;

/**
 * multiplexer
 */
public class MUX_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

	/**
	 * Receives the chosen case value; it is declared inside body and assigned in every generated
	 * case.
	 */
	private IICROperand resultOperand;
	private StatementListICR body;



	/**
	 * Private, so Generator.create is the only way to get an instance, and body always holds the
	 * generated statement sequence.
	 */
	private MUX_inlineICR(long codeNumber, IICROperand resultOperand, StatementListICR body) {
		super(codeNumber);
		this.resultOperand = resultOperand;
		this.body = body;
	}

	@Override
	public String toString(int level) {
		return body.toString(level);
	}

	@Override
	public void addOperand(IICROperand operand) {
		// All operands reach the node through create, so adding one afterwards is treated as an
		// internal compiler error.
		throw new InternalCompilerException("Too many operands for MUX");
	}

	@Override
	public IICROperand getResultOperand() {
		return resultOperand;
	}

	@Override
	public IICRNode getContainedCode() {
		return body;
	}


	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		// Double dispatch: the walker receives this node through its multiplexer-specific
		// traversal method.
		walker.traverseMUX_inlineICR(this);
	}



	public static class Generator {
		public static MUX_inlineICR create(long codeNumber,
				IICROperand resultOperand,
				IICROperand selector,
				HashMap<Long, IICROperand> caseOperands,
				long upperBound,
				IcrCodeGenerationBase codeGenerator)
		{

			StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

			statements.addStatement(new CommentICR(codeNumber, "MUX:"));

			IfBranchICR errorBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
			errorBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.MUX_ARGUMENT_K_OUT_OF_RANGE));


			// Accepted selectors run from 0 to upperBound inclusive. With upperBound 2, the values
			// 0, 1 and 2 pass, while -1 or 3 makes the OR below true and the error branch runs.
			// Both literals take the selector's own type.
			BinaryExpressionICR lowerCheck = new BinaryExpressionICR(
					selector,
					new IntegerLiteralICR(selector.getType(), BigInteger.ZERO),
					new LtOperatorICR());

			BinaryExpressionICR upperCheck = new BinaryExpressionICR(
					selector,
					new IntegerLiteralICR(selector.getType(), BigInteger.valueOf(upperBound)),
					new GtOperatorICR());

			errorBranch.addOperand(new BinaryExpressionICR(lowerCheck, upperCheck, new LogicalOrOperatorICR()));

			IfStatementICR ifStatement = new IfStatementICR(codeNumber);
			ifStatement.addBranch(errorBranch);
			statements.addStatement(ifStatement);

			// The declaration is placed after the range check and before the switch, so every case
			// assignment targets a variable that already exists.
			statements.addStatement(new DeclareICR(codeNumber, resultOperand));


			SwitchStatementICR switchStatement = new SwitchStatementICR(codeNumber);
			switchStatement.addOperand(selector);
			statements.addStatement(switchStatement);

			// HashMap key order is unspecified, so the generated cases may not follow the numeric
			// order of the case values. Each key becomes exactly one case, and the range check
			// above does not look at these keys.
			for (long caseValue : caseOperands.keySet()) {
				IICROperand caseOperand = caseOperands.get(Long.valueOf(caseValue));

				SwitchCaseICR switchCase = new SwitchCaseICR(IICRWithStatements.CodeNumbersOption.IGNORE);
				switchCase.setCondition(caseValue);
				// Before the case operand is assigned, it goes through convertToCommonType
				// together with this case and the result operand's type.
				switchCase.addStatement(
						new AssignStatementICR(
								codeNumber,
								resultOperand,
								codeGenerator.convertToCommonType(codeNumber, switchCase, caseOperand, resultOperand.getType()))
						);

				// Ends the case so that control does not run on into the next generated case.
				switchCase.addStatement(new BreakICR(codeNumber));

				switchStatement.addSwitchCase(switchCase);
			}



			return new MUX_inlineICR(codeNumber, resultOperand, statements);
		}
	}
}
