/*
 * Builds and holds the intermediate code for a conversion between real types. The nested generator
 * fills one statement list. When the result operand's type is REAL, the list first gets an if
 * statement that raises the out-of-range error for an input outside REAL's bounds. In every case
 * it then gets a declare-and-assign of the result from a conversion expression over the input.
 * toString and walkers reach that list through this node, and the operands through the inherited
 * accessors.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * Convert between real types with range check
 */
public class Conv_R2R_ICR extends AICRConversion implements IICRCodeContainer {
	/**
	 * Statements built by the generator, printed by toString and handed to walkers as the
	 * contained code; set only through the private constructor.
	 */
	private StatementListICR statementList;

	/**
	 * Private, so instances come only from Generator.create, which builds the statement list from
	 * the same operands it stores here.
	 */
	private Conv_R2R_ICR(long codeNumber, IICROperand resultOperand, IICROperand inOperand, TypeConvertEnum conversionCommand, StatementListICR statementList) {
		setCodeNumber(codeNumber);
		setResultOperand(resultOperand);
		setInOperand(inOperand);
		setConversionCommand(conversionCommand);
		this.statementList = statementList;
	}

	@Override
	public String toString(int indent) {
		StringBuilder stringBuilder = new StringBuilder();

		// A header naming the conversion command, followed by the list's own rendering at the same
		// indent.
		stringBuilder.append(IcrUtil.indent(indent)).append("// R2R (").append(getConversionCommand().getConversionName()).append(")\n");
		stringBuilder.append(statementList.toString(indent));

		return stringBuilder.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_R2R_ICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return statementList;
	}

	public static class Generator {
		/**
		 * Statements are added in a fixed order, range check first and assignment second, so at
		 * run time an out-of-range input reaches the error call before the result is written. The
		 * list uses CodeNumbersOption.IGNORE, while each statement is built with inCodeNumber
		 * directly.
		 */
		public static Conv_R2R_ICR create(long inCodeNumber, IICROperand inResultOperand, IICROperand inInOperand, TypeConvertEnum inConversionCommand) {
			StatementListICR statementListICR = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);

			if (ETypes.REAL.equals(inResultOperand.getType().getTypeQualifier())) {
				// only a REAL target gets a range check
				FloatLiteralICR lowExpressionICR = new FloatLiteralICR(InternalTypes.lookupType(ETypes.LREAL.getName()), inResultOperand.getType().getTypeQualifier().getLowerBoundDouble());
				// Both bounds are read as doubles from the target type's qualifier and wrapped as
				// LREAL literals.
				FloatLiteralICR highExpressionICR = new FloatLiteralICR(InternalTypes.lookupType(ETypes.LREAL.getName()), inResultOperand.getType().getTypeQualifier().getUpperBoundDouble());

				IfStatementICR ifStatementICR = new IfStatementICR(inCodeNumber);
				IfBranchICR ifBranchICR = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);

				BinaryExpressionICR lowRangeCheck = new BinaryExpressionICR(inInOperand, lowExpressionICR, new LtOperatorICR());
				BinaryExpressionICR highRangeCheck = new BinaryExpressionICR(inInOperand, highExpressionICR, new GtOperatorICR());
				// Condition is in < low OR in > high. An input above the upper bound makes the
				// second comparison true, so the branch runs its single error call. A value equal
				// to a bound passes, since both comparisons are strict.
				BinaryExpressionICR outOfRangeCondition = new BinaryExpressionICR(lowRangeCheck, highRangeCheck, new LogicalOrOperatorICR());
				ifBranchICR.setCondition(outOfRangeCondition);
				ifBranchICR.addStatement(new ErrorSystemFunctionICR(inCodeNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE));

				// A single FIRST branch with no else, so an in-range input falls straight through
				// to the assignment.
				ifStatementICR.addBranch(ifBranchICR);

				statementListICR.addStatement(ifStatementICR);
			}

			DeclareAndAssignICR assignICR = new DeclareAndAssignICR(inCodeNumber);
			assignICR.addOperand(inResultOperand);
			// The first operand is the target and the second casts the input to the result
			// operand's own type.
			assignICR.addOperand(new ConversionExpressionICR(inResultOperand.getType(), inInOperand));
			statementListICR.addStatement(assignICR);

			Conv_R2R_ICR ret = new Conv_R2R_ICR(inCodeNumber, inResultOperand, inInOperand, inConversionCommand, statementListICR);
			return ret;
		}
	}

}
