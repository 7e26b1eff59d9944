/*
 * Builds and holds the ICR that turns a BOOL operand into a fixed-point result: a single
 * declare-and-assign statement whose value is a ternary on whether the input equals 1.
 * Generator.create is the only way to obtain an instance because the constructor is private;
 * create builds the assignment and passes it in under the same code number. toString prints a
 * header comment naming the conversion, then the assignment. getContainedCode exposes that same
 * assignment to code that inspects nested statements.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.constants.ETypes;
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
 * This ICR defines a conversion of BOOL to FIXED/LFIXED
 */

// iec_code_generation_icr
public class Conv_B2Fixed_ICR extends	AICRConversion
						      implements IICRCodeContainer {

	/**
	 * The complete generated code for this conversion; toString renders it and getContainedCode
	 * returns it.
	 */
	private final DeclareAndAssignICR assignment;

	private Conv_B2Fixed_ICR(long codeNumber,
							 IICROperand resultOperand,
							 IICROperand inOperand,
							 TypeConvertEnum conversionCommand,
							 DeclareAndAssignICR assignment) {
		this.setCodeNumber(codeNumber);
		this.setResultOperand(resultOperand);
		this.setInOperand(inOperand);
		this.setConversionCommand(conversionCommand);
		this.assignment = assignment;
	}

	@Override
	public String toString(int hierarchy) {
		StringBuilder out = new StringBuilder();
		out.append(IcrUtil.indent(hierarchy))
		.append("// B2Fixed")
		.append(" (").append(getConversionCommand().getConversionName()).append(")")
		.append("\n");
		out.append(assignment.toString(hierarchy));
		return out.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_B2Fixed_ICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return assignment;
	}

	/** This class generates the statement for the given ICR  */
	public static class Generator {

		public static Conv_B2Fixed_ICR create(long codeNumber,
				  							  IICROperand resultOperand,
				  							  IICROperand inOperand,
				  							  TypeConvertEnum conversionCommand) {

			IntegerLiteralICR lit0 = new IntegerLiteralICR(resultOperand.getType(), BigInteger.ZERO);

			// Worked numbers: a FIXED result gets 0x10000, which is 1 << 16, and any other result
			// type gets 0x1_00000000, which is 1 << 32. Shifting 1 << 16 left by 16 gives 1 << 32,
			// which matches the FIXED_TO_LFIXED shift in Conv_Fixed2Fixed_ICR.
			long trueValue = resultOperand.getType().getTypeQualifier() == ETypes.FIXED ? 0x00000000_00010000L
	                                                                                    : 0x00000001_00000000L;
			// Typed as the input so the equality test compares like types; only an input equal to
			// 1 selects trueLit, and any other value yields 0.
			IntegerLiteralICR lit1 = new IntegerLiteralICR(inOperand.getType(), BigInteger.ONE);

			IntegerLiteralICR trueLit = new IntegerLiteralICR(resultOperand.getType(), BigInteger.valueOf(trueValue));

			DeclareAndAssignICR assignment = new DeclareAndAssignICR(codeNumber);
			assignment.addOperand(resultOperand);
			// The target operand goes first and the value second, giving result := (in == 1) ?
			// trueValue : 0, with both ternary arms typed as the result.
			assignment.addOperand(new TernaryOperatorICR(new BinaryExpressionICR(inOperand, lit1, new EqOperatorICR()), trueLit, lit0));

			Conv_B2Fixed_ICR icr = new Conv_B2Fixed_ICR(codeNumber, resultOperand, inOperand,conversionCommand, assignment);
			return icr;
		}
	}
}
