/*
 * Builds and holds the ICR that turns a BOOL operand into a floating-point result: one
 * declare-and-assign statement, result := (in == 1) ? 1.0 : 0.0. The private constructor makes
 * Generator.create the only entry point. create builds the assignment under the given code number
 * and passes it in with the operands and the command. toString renders a header comment with the
 * conversion name, then the assignment, and getContainedCode returns that same assignment.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.TernaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * This ICR defines a conversion of BOOL to REAL/LREAL
 */

// iec_code_generation_icr
public class Conv_B2R_ICR extends	AICRConversion
						      implements IICRCodeContainer {

	private final DeclareAndAssignICR assignment;

	private Conv_B2R_ICR(long codeNumber,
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
		.append("// B2R")
		.append(" (").append(getConversionCommand().getConversionName()).append(")")
		.append("\n");
		out.append(assignment.toString(hierarchy));
		return out.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_B2R_ICR(this);
	}

	@Override
	public IICRNode getContainedCode() {
		return assignment;
	}

	/** This class generates the assignment for the given ICR  */
	public static class Generator {

		public static Conv_B2R_ICR create(long codeNumber,
				  				  		  IICROperand resultOperand,
				  				  		  IICROperand inOperand,
				  				  		  TypeConvertEnum conversionCommand) {

			// Float literals are typed as the result operand, so both ternary arms carry the
			// target type rather than the integer type of the input.
			FloatLiteralICR lit0 = new FloatLiteralICR(resultOperand.getType(), 0.0);

			FloatLiteralICR lit1 = new FloatLiteralICR(resultOperand.getType(), 1.0);

			// The test literal stays an integer of the input type; only an input equal to 1
			// selects 1.0, and any other input selects 0.0.
			IntegerLiteralICR inOne = new IntegerLiteralICR(inOperand.getType(), BigInteger.ONE);

			DeclareAndAssignICR assignment = new DeclareAndAssignICR(codeNumber);
			assignment.addOperand(resultOperand);
			// Target first, value second, in the same shape as the other BOOL conversions but with
			// float arms.
			assignment.addOperand(new TernaryOperatorICR(new BinaryExpressionICR(inOperand, inOne, new EqOperatorICR()), lit1, lit0));

			Conv_B2R_ICR icr = new Conv_B2R_ICR(codeNumber, resultOperand, inOperand,conversionCommand,assignment);
			return icr;
		}
	}
}
