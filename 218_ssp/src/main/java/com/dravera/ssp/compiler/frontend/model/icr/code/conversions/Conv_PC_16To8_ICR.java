/*
 * Narrows a 16-bit value to an 8-bit result by masking off all but the low byte and converting the
 * masked value to the result type. The whole conversion is kept as one declare-and-assign
 * statement. The Generator builds the mask expression and the assignment and hands them to the
 * private constructor. toString prints a header comment and the assignment, getContainedCode
 * returns the assignment, and acceptWalker routes to the walker's dedicated traverse method.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class Conv_PC_16To8_ICR extends AICRConversion implements IICRCodeContainer {

	/** Statements die bei der Konversion durchgeführt werden */
	private DeclareAndAssignICR assignment;

	/**
	 * Stores code number, operands and command on the base class and keeps the assignment used by
	 * toString and getContainedCode.
	 */
	private Conv_PC_16To8_ICR(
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
		sb.append(IcrUtil.indent(level)).append("// PC (").append(this.getConversionCommand().getConversionName()).append(")\n");

		/**
		 * Eigentliches Statement dieser Konversion
		 */
		sb.append(this.assignment.toString(level));

		return sb.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_PC_16To8_ICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return this.assignment;
	}

	public static class Generator {
		/**
		 * @param resultOperand
		 *            8-Bit-Operand
		 * @param inOperand
		 *            16-Bit-Operand
		 */
		public static Conv_PC_16To8_ICR create(
				long codeNumber,
				IICROperand resultOperand,
				IICROperand inOperand,
				TypeConvertEnum conversionCommand
		) {
			// The mask literal takes the input's type, so the AND is formed between operands of
			// one type. For example, 0x1234 & 0xFF gives 0x34.
			final IntegerLiteralICR bitMask = new IntegerLiteralICR(inOperand.getType(), BigInteger.valueOf(0xFF));
			final BinaryExpressionICR filterLastByte = new BinaryExpressionICR(inOperand, bitMask, new BinaryAndOperatorICR());

			// Erzeuge Assignment mit Bitmaske
			final DeclareAndAssignICR assignment = new DeclareAndAssignICR(codeNumber);
			assignment.addOperand(resultOperand);
			// Two nested conversions: the masked expression is converted first to the input type
			// and then to the result type. The narrowing therefore sees a value that already fits
			// in 8 bits, and the high byte is dropped with no range check or error.
			assignment.addOperand(new ConversionExpressionICR(
					resultOperand.getType(), // Ziel-Typ
					new ConversionExpressionICR(inOperand.getType(), filterLastByte) // Auslesen
					));

			// Erzeuge Conversion ICR Model
			final Conv_PC_16To8_ICR conversion = new Conv_PC_16To8_ICR(codeNumber, resultOperand, inOperand, conversionCommand, assignment);

			return conversion;
		}
	}
}
