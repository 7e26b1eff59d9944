/*
 * Represents a numeric-to-fixed-point conversion as an ICR node that holds one declare-and-assign
 * statement. The statement converts the input to the result operand's type and then shifts it left
 * by a constant. Instances come only from Generator.create, which builds the statement and passes
 * it to the private constructor. toString prints a header comment naming the conversion and then
 * the assignment. getContainedCode exposes that same assignment to code that descends into
 * containers, and acceptWalker dispatches to the walker's dedicated traverse method.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Konversion in einen Fixed-Wert<p>
 * Der Eingangswert wird in den Ziel-Typ konvertiert und anschließend
 * geshiftet ({@link ShiftLeftOperatorICR}): bei {@link ETypes#FIXED} um 16,
 * sonst um 32 Bit.
 */
public class Conv_N2Fixed_ICR extends AICRConversion implements IICRCodeContainer {

	/** Statements die bei der Konversion durchgeführt werden */
	private DeclareAndAssignICR assignment;

	/**
	 * Stores the conversion data on the base class and keeps the prebuilt assignment, which
	 * toString prints and getContainedCode returns.
	 */
	private Conv_N2Fixed_ICR(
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
		sb.append(IcrUtil.indent(level)).append("// N2Fixed (").append(this.getConversionCommand().getConversionName()).append(")\n");

		/**
		 * Eigentliches Statement dieser Konversion
		 */
		sb.append(this.assignment.toString(level));

		return sb.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_N2Fixed_ICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return this.assignment;
	}

	public static class Generator {
		/**
		 * @param resultOperand
		 *            Fixed-Variable
		 * @param inOperand
		 *            Eingangs-Operand
		 */
		public static Conv_N2Fixed_ICR create(
				long codeNumber,
				IICROperand resultOperand,
				IICROperand inOperand,
				TypeConvertEnum conversionCommand,
				IcrCodeGenerationBase icrGen
		) {
			// The shift-count literal is always typed UDINT, whatever the input and result types
			// are.
			final IType targetType = InternalTypes.lookupType(ETypes.UDINT.getName());
			final IntegerLiteralICR shiftAmount;
			// A FIXED result shifts by 16 and any other result type by 32. For example, an input
			// of 3 converted to FIXED becomes 3 << 16 = 196608.
			if (resultOperand.getType().getTypeQualifier() == ETypes.FIXED) {
				shiftAmount = new IntegerLiteralICR(targetType, BigInteger.valueOf(16));
			} else {
				shiftAmount = new IntegerLiteralICR(targetType, BigInteger.valueOf(32));
			}

			// Erzeuge Assignment mit Shift
			final DeclareAndAssignICR assignment = new DeclareAndAssignICR(codeNumber);
			assignment.addOperand(resultOperand);
			// Builds result = (resultType) in << shift. The conversion node is the left operand,
			// so the shift applies to the already converted value.
			assignment.addOperand(
					new BinaryExpressionICR(
							new ConversionExpressionICR(resultOperand.getType(), inOperand),
							shiftAmount,
							new ShiftLeftOperatorICR()
					));

			// Erzeuge Conversion ICR Model
			final Conv_N2Fixed_ICR conversion = new Conv_N2Fixed_ICR(codeNumber, resultOperand, inOperand, conversionCommand, assignment);

			return conversion;
		}
	}
}
