/*
 * Represents a DINT to LREAL conversion done by bit manipulation, which toString renders as
 * pseudo-code. The input's sign bit is flipped, the LWORD constant is OR-ed into the upper bits so
 * the 64-bit pattern reads as a double, and the LREAL constant is subtracted from that double.
 * Input, result and conversion command come from inherited setters that the builder calls after
 * construction. Both constants are exposed through getters.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_N2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class PPC_Conv_DINT_TO_LREAL_ICR extends Conv_N2R_ICR {
	/**
	 * Equals 0x0010000000000000 + 0x80000000, that is 2^52 + 2^31, the offset the flipped pattern
	 * carries. For a 32-bit input of -1 the flipped word is 0x7FFFFFFF, the double reads 2^52 +
	 * 2^31 - 1, and subtracting this constant leaves -1.
	 */
	private final FloatLiteralICR floatConstant = new FloatLiteralICR(InternalTypes.lookupType(ETypes.LREAL.toString()), (double) (0x0010000000000000L + 0x0000000080000000L));
	/**
	 * OR-ed into the upper bits, where under IEEE 754 the pattern 0x43300000xxxxxxxx reads as 2^52
	 * plus the low 32 bits.
	 */
	private final IntegerLiteralICR numConstant = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.LWORD.toString()), BigInteger.valueOf(0x4330000000000000L));

	public PPC_Conv_DINT_TO_LREAL_ICR(long inCodeNumber) {
		// Flag is set once here, before toString or a getter caller can read the constant.
		this.numConstant.setMoveToVarConstant(true);
		this.setCodeNumber(inCodeNumber);
	}

	@Override
	public String toString(int indent) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(IcrUtil.indent(indent)).append("// PPC N2R (").append(this.getConversionCommand().getConversionName()).append(") (using magic numbers)\n");
		stringBuilder.append(IcrUtil.indent(indent)).append("{\n");
		// Emitted code copies the input into a local typed with the input operand's own type.
		stringBuilder.append(IcrUtil.indent(indent + 3)).append(String.format("%s in = %s;\n", this.getInOperand().getType().getTypeName(), this.getInOperand()));
		stringBuilder.append(IcrUtil.indent(indent+3)).append("__PATTERN_CONV_64 flippedSign;\n");
		stringBuilder.append(IcrUtil.indent(indent+3)).append("flippedSign._lword = in ^ 0x80000000;   //flip sign bit\n");
		stringBuilder.append(IcrUtil.indent(indent+3)).append("flippedSign._lword = flippedSign._lword | ").append(this.numConstant).append(";\n\n");
		// The subtraction removes the 2^52 + 2^31 offset, leaving the signed value as an exact
		// LREAL.
		stringBuilder.append(IcrUtil.indent(indent+3)).append(String.format("%s = flippedSign._lreal - %s;\n",this.getResultOperand(),this.floatConstant));
		stringBuilder.append(IcrUtil.indent(indent)).append("}\n");

		return stringBuilder.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_PPC_Conv_DINT_TO_LREAL_ICR(this);
	}

	public IICRNode getFloatConstant() {
		return floatConstant;
	}

	public IICRNode getNumConstant() {
		return numConstant;
	}

}
