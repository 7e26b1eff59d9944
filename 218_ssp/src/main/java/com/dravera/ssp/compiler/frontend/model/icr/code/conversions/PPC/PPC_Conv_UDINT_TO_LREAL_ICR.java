/*
 * Represents a UDINT to LREAL conversion done by bit manipulation, which toString renders as
 * pseudo-code. Bit 32 of the input is set by XOR, the LWORD constant is OR-ed into the upper bits
 * so the pattern reads as a double, and the LREAL constant is subtracted. Input, result and
 * conversion command are set afterwards through the inherited setters, and both constants are
 * exposed through getters.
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

public class PPC_Conv_UDINT_TO_LREAL_ICR extends Conv_N2R_ICR {
	/**
	 * Equals 0x0010000000000000 + 0x100000000, that is 2^52 + 2^32. For in = 5 the pattern reads
	 * as 2^52 + 2^32 + 5, and subtracting this constant leaves 5. The offset is the same for every
	 * 32-bit input.
	 */
	private final FloatLiteralICR floatConstant = new FloatLiteralICR(InternalTypes.lookupType(ETypes.LREAL.toString()), (double) (0x0010000000000000L + 0x0000000100000000L));
	private final IntegerLiteralICR numConstant = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.LWORD.toString()), BigInteger.valueOf(0x4330000000000000L));

	/**
	 * Takes no code number, unlike the DINT variant, and only sets the literal's flag.
	 */
	public PPC_Conv_UDINT_TO_LREAL_ICR() {
		this.numConstant.setMoveToVarConstant(true);
	}

	@Override
	public String toString(int indent) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(IcrUtil.indent(indent)).append("// PPC N2R (").append(this.getConversionCommand().getConversionName()).append(") (using magic numbers)\n\n");
		stringBuilder.append(IcrUtil.indent(indent)).append("{\n");
		stringBuilder.append(IcrUtil.indent(indent + 3)).append(String.format("%s in = %s;\n", this.getInOperand().getType().getTypeName(), this.getInOperand()));
		stringBuilder.append(IcrUtil.indent(indent+3)).append("__PATTERN_CONV_64 flippedSign;\n");
		// Bit 32 lies above any 32-bit value and below the OR-ed constant's bits, so XOR simply
		// sets it.
		stringBuilder.append(IcrUtil.indent(indent+3)).append("flippedSign._lword = in ^ 0x100000000;   //flip  imaginary sign bit\n");
		stringBuilder.append(IcrUtil.indent(indent+3)).append("flippedSign._lword = flippedSign._lword | ").append(this.numConstant).append(";\n\n");
		stringBuilder.append(IcrUtil.indent(indent+3)).append(String.format("%s = flippedSign._lreal - %s;\n",this.getResultOperand(),this.floatConstant));
		stringBuilder.append(IcrUtil.indent(indent)).append("}\n");

		return stringBuilder.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_PPC_Conv_UDINT_TO_LREAL_ICR(this);
	}

	public IICRNode getFloatConstant() {
		return floatConstant;
	}

	public IICRNode getNumConstant() {
		return numConstant;
	}
}
