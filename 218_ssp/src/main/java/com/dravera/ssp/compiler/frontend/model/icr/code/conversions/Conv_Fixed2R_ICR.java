/*
 * Builds the intermediate code that converts a fixed-point value to REAL or LREAL. It first
 * converts the raw integer value and then divides the result by 2 to the power of the fraction
 * width. Generator.create picks one of three paths, based on the ppcRealConversionFix variation
 * and on whether the source type is FIXED, and collects the statements in a StatementListICR. In
 * every path the division is appended last. The returned Conv_Fixed2R_ICR carries that list for
 * printing, walking and getContainedCode.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrConversionBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ConversionSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * Special ICR conversion class that contains different statements depending on
 * which type to which type conversion is needed
 * 
 * Fixed to Real or LReal
 */
public class Conv_Fixed2R_ICR extends AICRConversion implements IICRCodeContainer {

	/**
	 * contained code for conversion
	 */
	private StatementListICR statementList;

	/**
	 * private constructor, instantiation via generator
	 * 
	 * @param codeNumber
	 * @param inOperand
	 * @param resultOperand
	 * @param conversionCommand
	 * @param statementList
	 */
	private Conv_Fixed2R_ICR(long codeNumber, IICROperand inOperand, IICROperand resultOperand, TypeConvertEnum conversionCommand, StatementListICR statementList) {
		super();
		setInOperand(inOperand);
		setResultOperand(resultOperand);
		setConversionCommand(conversionCommand);
		this.statementList = statementList;
		// The same code number given to create is set on this node and on every statement create
		// emitted.
		setCodeNumber(codeNumber);
	}

	@Override
	public String toString(int indent) {
		StringBuilder builder = new StringBuilder();
		builder.append(IcrUtil.indent(indent)).append("// Fixed2R (").append(getConversionCommand().getConversionName()).append(")\n");
		builder.append(statementList.toString(indent));
		return builder.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConv_Fixed2R_ICR(this);
	}

	/**
	 * @return the statementList
	 */
	@Override
	public IICRNode getContainedCode() {
		return statementList;
	}

	
	public static class Generator {
		/**
		 * create fixed to real ICR expression
		 */
		public static Conv_Fixed2R_ICR create(long codeNumber, IICROperand resultOperand, IICROperand inOperand,
				TypeConvertEnum conversionCommand, IcrCodeGenerationBase base) {
			StatementListICR statementList = new StatementListICR(IICRWithStatements.CodeNumbersOption.IGNORE);
			// The variation flag selects between conversion segments from IcrConversionBuilder and
			// the simpler declare-and-convert form in the else branch.
			if (base.getVariations().ppcRealConversionFix()) {
				// A FIXED source is converted as if its raw value were a DINT, using the builder's
				// DINT to LREAL segment.
				if (inOperand.getType().getTypeQualifier() == ETypes.FIXED) {
					// Fall I.a
					IcrConversionBuilder conversionBuilder = new IcrConversionBuilder(base);
					// create temporary variable in the case resultOperand was
					// of type real
					InternalVariableICR intermediateOperand = null;
					// A REAL target gets an LREAL temporary, so the integer conversion always
					// lands in LREAL and is then narrowed to REAL; an LREAL target receives the
					// conversion directly.
					if (resultOperand.getType().getTypeQualifier() == ETypes.REAL) {
						intermediateOperand = base.createTemporaryVariable(InternalTypes.lookupType(ETypes.LREAL.getTypeName()), false, ETemporaryVariablePrefix.TYC);
					}
					// convert fixpoint to LReal
					StatementListICR convDintToLReal = conversionBuilder.getIcrSegmentForConversion(codeNumber,
							TypeConversion.getConversionCommand(ETypes.DINT, ETypes.LREAL, false),
							intermediateOperand == null ? resultOperand : intermediateOperand, inOperand);
					// No DeclareICR is added on this path; the builder segments are appended in
					// the order they are returned.
					statementList.addStatementList(convDintToLReal);
					if (resultOperand.getType().getTypeQualifier() == ETypes.REAL) {
						StatementListICR convRealToLReal = conversionBuilder.getIcrSegmentForConversion(codeNumber,
								TypeConversion.getConversionCommand(ETypes.LREAL, ETypes.REAL, false), resultOperand,
								intermediateOperand);
						statementList.addStatementList(convRealToLReal);
					}
				} else {
					// Fall I.b
					statementList.addStatement(new DeclareICR(codeNumber, resultOperand));
					ConversionSystemFunctionICR conversionSystemFunctionICR = new ConversionSystemFunctionICR(
							codeNumber, resultOperand, inOperand, conversionCommand);
					statementList.addStatement(conversionSystemFunctionICR);
				}
			} else {
				// Fall II
				statementList.addStatement(new DeclareICR(codeNumber, resultOperand));
				// Without the variation, a FIXED source is converted by a plain cast of its raw
				// value into the target type.
				if (inOperand.getType().getTypeQualifier() == ETypes.FIXED) {
					ConversionExpressionICR conversionIcr = new ConversionExpressionICR(resultOperand.getType(),
							inOperand);
					AssignStatementICR assignStatementICR = new AssignStatementICR(codeNumber, resultOperand,
							conversionIcr);
					statementList.addStatement(assignStatementICR);
				} else {
					ConversionSystemFunctionICR conversionSystemFunctionICR = new ConversionSystemFunctionICR(
							codeNumber, resultOperand, inOperand, conversionCommand);
					statementList.addStatement(conversionSystemFunctionICR);
				}
			}
	
			// scale the converted value down by the fraction bits of the fixed point source
			double divisor = inOperand.getType().getTypeQualifier() == ETypes.FIXED ? 65536d : 1024 * 1024d * 1024 * 4;
			// The divisor is 65536 for FIXED and 4294967296 for any other source; for example,
			// FIXED raw 0x18000, which is 98304, becomes 98304 / 65536 = 1.5. The literal takes
			// the result type, so the division is done in floating point.
			FloatLiteralICR divideBy = new FloatLiteralICR(resultOperand.getType(), divisor);
			BinaryExpressionICR divideByBinaryExpression = new BinaryExpressionICR(resultOperand, divideBy, new DivOperatorICR());
			// The result is overwritten in place, so this assignment must follow whichever path
			// has filled resultOperand.
			AssignStatementICR assignToResultOperand = new AssignStatementICR(codeNumber, resultOperand, divideByBinaryExpression);
			
			statementList.addStatement(assignToResultOperand);
			
			return new Conv_Fixed2R_ICR(codeNumber, inOperand, resultOperand, conversionCommand, statementList);
		}
	}
}
