/*
 * Represents a range-checked numeric conversion as an ICR node whose content is a statement list.
 * The list holds, in order, a comment, an assignment of the input converted to the destination
 * type, and an if statement. That if statement raises the
 * CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE system error when the assigned result lies below the
 * destination type's lower bound or above its upper bound. The destination type and its bounds
 * come from the conversion command, not from the result operand. The Generator assembles the list
 * and passes it to the private constructor. toString and getContainedCode both work on that list,
 * and acceptWalker dispatches to the walker's dedicated traverse method.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Eine PCC-Konversion.
 */
public class Conv_PCC_ICR extends AICRConversion implements IICRCodeContainer {
	/** Statements die bei der Konversion durchgeführt werden */
	private StatementListICR statements;

	/**
	 * The error call is already inside the statement list's if branch, so only the list is kept.
	 * toString, getContainedCode and walkers reach the error call through it.
	 */
	private Conv_PCC_ICR(
			long codeNumber,
			IICROperand resultOperand,
			IICROperand inOperand,
			TypeConvertEnum conversionCommand,
			ErrorSystemFunctionICR errorFunction,
			StatementListICR statements
	) {
		super();
		super.setCodeNumber(codeNumber);
		super.setResultOperand(resultOperand);
		super.setInOperand(inOperand);
		super.setConversionCommand(conversionCommand);
		this.statements = statements;
	}

	@Override
	public String toString(final int level) {
		// No separate header line is written here, because the list itself starts with a comment
		// statement naming the conversion.
		final StringBuilder sb = new StringBuilder();

		/**
		 * Eigentliches Statement dieser Konversion
		 */
		sb.append(this.statements.toString(level));

		return sb.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_PCC_ICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return this.statements;
	}

	/**
	 * Generator für PCC Konversionen.<p>
	 *
	 * Erzeugt den ICRCode für eine PCC-Konversion in Abhängigkeit von der
	 * übergebenen Konversion <code>conversionCommmand</code>. Beinhaltet eine
	 * Bereichsüberprüfung. Erzeugt ein bedingtes <code>if</code>-Statement,
	 * das bei einer Bereichsüberschreitung einen
	 * {@link ESystemErrorCodeList#CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE}
	 * System-Error Funktionsaufruf implementiert.<p>
	 */
	public static class Generator {
		/**
		 * @param resultOperand
		 *            Operand in den Konvertiert wird.<br>
		 *            Konkreter Ziel-Operand
		 * @param inOperand
		 *            Operand der Konvertiert wird
		 * @param conversionCommmand
		 *            Die durchzuführende Konversion
		 */
		public static Conv_PCC_ICR create(
				long codeNumber,
				IICROperand resultOperand,
				IICROperand inOperand,
				TypeConvertEnum conversionCommmand
		) {
			// System-Error
			final ErrorSystemFunctionICR errorFunction = new ErrorSystemFunctionICR(codeNumber, ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE);

			/**
			 * Ziel-Typ
			 */
			final ETypes dstType = conversionCommmand.getDestinationType();
			// The type object for the destination enum value. It types the converted value and
			// both bound literals, so all operands of the range comparisons share one type.
			final IType dstIType = InternalTypes.lookupType(dstType.getName());

			// Erzeuge einen Block, damit bei der Generierung eine Statement-Liste generiert wird
			final StatementListICR statements = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			// The list and the if branch are both created with the IGNORE code-number option. The
			// first statement is a comment carrying the conversion name.
			statements.addStatement(new CommentICR(codeNumber, String.format("PPC Conversion (%s)", conversionCommmand.getConversionName())));
			// Only binary or unary expressions of a bit type are wrapped in an extra conversion to
			// their own type. The reassigned operand is also what the constructor later stores as
			// the input operand.
			if (((inOperand instanceof BinaryExpressionICR) || (inOperand instanceof UnaryExpressionICR)) && inOperand.getType().isAnyBit()) {
				// Binäre/unäre Ausdrücke auf Bit-Typen vorher auf ihren eigenen Typ casten
				inOperand = new ConversionExpressionICR(inOperand.getType(), inOperand);
			}
			// Konversion der Eingangsvariablen
			final DeclareAndAssignICR assignment = new DeclareAndAssignICR(codeNumber);
			// The assignment must be added before the if statement, because the range check reads
			// the result operand that this assignment writes.
			assignment.addOperand(resultOperand);
			assignment.addOperand(new ConversionExpressionICR(dstIType, inOperand));
			statements.addStatement(assignment);

			// Grenzen des Ziel-Typs
			final IntegerLiteralICR lowerBoundOp = new IntegerLiteralICR(dstIType, BigInteger.valueOf(dstType.getLowerBoundLong()));
			// Both bounds are taken from the destination enum as long values and turned into
			// literals of the destination type.
			final IntegerLiteralICR upperBoundOp = new IntegerLiteralICR(dstIType, BigInteger.valueOf(dstType.getUpperBoundLong()));

			final BinaryExpressionICR cond1 = new BinaryExpressionICR( // (resultOperand < lowerBound)
					resultOperand,
					lowerBoundOp,
					new LtOperatorICR()
					);
			final BinaryExpressionICR cond2 = new BinaryExpressionICR( // (resultOperand > upperBound)
					resultOperand,
					upperBoundOp,
					new GtOperatorICR()
					);
			// Either comparison being true triggers the error. For example, a converted result of
			// 300 checked against an upper bound of 255 makes cond2, and thus cond, true. A value
			// within both bounds leaves the branch unentered.
			final BinaryExpressionICR cond = new BinaryExpressionICR( // ( (resultOperand < lowerBound) || (resultOperand > upperBound))
					cond1,
					cond2,
					new LogicalOrOperatorICR()
					);

			// A single FIRST branch with no else, so an in-range value passes straight on after
			// the assignment.
			final IfBranchICR ifBranch = new IfBranchICR(IfBranchICR.BranchLoc.FIRST, IICRWithStatements.CodeNumbersOption.IGNORE);
			ifBranch.addOperand(cond);
			ifBranch.addStatement(errorFunction);

			final IfStatementICR ifStatement = new IfStatementICR(codeNumber);
			ifStatement.addBranch(ifBranch);

			statements.addStatement(ifStatement);

			// Erzeuge Conversion ICR Model
			final Conv_PCC_ICR conversion = new Conv_PCC_ICR(codeNumber, resultOperand, inOperand, conversionCommmand, errorFunction, statements);

			return conversion;
		}
	}
}
