/*
 * Represents a pointer-to-boolean conversion as an ICR node wrapping a single declare-and-assign
 * statement. Its right side is a ternary: the result becomes 0 when the input equals zero and 1
 * otherwise. The Generator builds the ternary and the assignment and hands them to the private
 * constructor. toString prints a header comment followed by the assignment, getContainedCode
 * exposes the assignment, and acceptWalker dispatches to the walker's dedicated traverse method.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.TernaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * <pre>
 * <b>auto res = input == 0 ? 0 : 1.</b>
 * Erzeuge eine Ternary für die Konversion.
 * </pre>
 */
public class Conv_P2B_ICR extends AICRConversion implements IICRCodeContainer {

	/** Statements die bei der Konversion durchgeführt werden */
	private DeclareAndAssignICR assignment;

	/**
	 * Stores code number, operands and command on the base class and keeps the finished assignment
	 * for printing and container access.
	 */
	private Conv_P2B_ICR(
			long codeNumber,
			final IICROperand resultOperand,
			final IICROperand inOperand,
			final TypeConvertEnum conversionCommand,
			final DeclareAndAssignICR assignment
	) {
		super();
		super.setCodeNumber(codeNumber);
		super.setResultOperand(resultOperand);
		super.setInOperand(inOperand);
		super.setConversionCommand(conversionCommand);
		this.assignment = assignment;
	}

	@Override
	public String toString(final int level) {
		final StringBuilder sb = new StringBuilder();

		// Kommentar vor dessen Konversion Statement
		sb.append(IcrUtil.indent(level)).append("// P2B (").append(this.getConversionCommand().getConversionName()).append(")\n");

		/**
		 * Eigentliches Statement dieser Konversion
		 */
		sb.append(this.assignment.toString(level));

		return sb.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_P2B_ICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return this.assignment;
	}

	public static class Generator {
		/**
		 * @param resultOperand
		 *            Bool-Operand
		 * @param inOperand
		 *            Irgendein Pointer-Operand
		 */
		public static Conv_P2B_ICR create(
				long codeNumber,
				IICROperand resultOperand,
				IICROperand inOperand,
				TypeConvertEnum conversionCommand
		) {
			// Both branch values are typed with the result operand's type, so each ternary arm
			// matches the assigned variable.
			final IntegerLiteralICR zero = new IntegerLiteralICR(resultOperand.getType(), BigInteger.ZERO);
			final IntegerLiteralICR one = new IntegerLiteralICR(resultOperand.getType(), BigInteger.ONE);
			// The zero used in the comparison takes the input operand's type instead, so the
			// equality test compares values of one type. An input of 0 therefore yields 0, and any
			// nonzero input yields 1.
			final IntegerLiteralICR zeroOfInput = new IntegerLiteralICR(inOperand.getType(), BigInteger.ZERO);

			// Erzeuge Assignment mit Ternary
			final DeclareAndAssignICR assignment = new DeclareAndAssignICR(codeNumber);
			assignment.addOperand(resultOperand);
			// Follows the class comment's input == 0 ? 0 : 1: the equality condition comes first,
			// then zero for the equal case, then one for the other case.
			assignment.addOperand(new TernaryOperatorICR(
					new BinaryExpressionICR(inOperand, zeroOfInput, new EqOperatorICR()),
					zero,
					one
			));

			// Erzeuge Conversion ICR Model
			final Conv_P2B_ICR conversion = new Conv_P2B_ICR(codeNumber, resultOperand, inOperand, conversionCommand, assignment);

			return conversion;
		}
	}
}
