/*
 * Represents a numeric-to-REAL conversion as an ICR node wrapping one declare-and-assign
 * statement. That statement sets the result operand to the input converted to the result's own
 * type. The Generator builds the statement and passes it to the private constructor. toString
 * prints a header comment with the conversion name and then the statement, getContainedCode
 * returns that statement, and acceptWalker routes to the walker's dedicated traverse method.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class Conv_N2R_ICR extends AICRConversion implements IICRCodeContainer {
	/** Statements die bei der Konversion durchgeführt werden */
	private DeclareAndAssignICR assignment;

	/**
	 * Sets the code number, operands and conversion command on the base class, and keeps the
	 * assignment that toString and getContainedCode use.
	 */
	private Conv_N2R_ICR(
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

	/**
	 * Sets nothing beyond the base class defaults, so the assignment field stays null here, unlike
	 * with the private constructor used by the Generator.
	 */
	public Conv_N2R_ICR() {
		super();
	}

	@Override
	public String toString(final int level) {
		final StringBuilder sb = new StringBuilder();

		// Kommentar vor dessen Konversion Statement
		sb.append(IcrUtil.indent(level)).append("// N2R (").append(this.getConversionCommand().getConversionName()).append(")\n");

		/**
		 * Eigentliches Statement dieser Konversion
		 */
		sb.append(this.assignment.toString(level));

		return sb.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_N2R_ICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return this.assignment;
	}

	public static class Generator {
		/**
		 * @param resultOperand
		 *            REAL-Operand
		 * @param inOperand
		 *            Numerischer Operand (z.B. DINT zu REAL)
		 */
		public static Conv_N2R_ICR create(
				long codeNumber,
				IICROperand resultOperand,
				IICROperand inOperand,
				TypeConvertEnum conversionCommand
		) {
			// Erzeuge Assignment
			final DeclareAndAssignICR assignment = new DeclareAndAssignICR(codeNumber);
			assignment.addOperand(resultOperand);
			// No range check, mask or shift is added. The input is only wrapped in a conversion to
			// the result operand's type, e.g. a DINT input assigned to a REAL result.
			assignment.addOperand(new ConversionExpressionICR(resultOperand.getType(), inOperand));

			// Erzeuge Conversion ICR Model
			return new Conv_N2R_ICR(codeNumber, resultOperand, inOperand, conversionCommand, assignment);
		}
	}
}
