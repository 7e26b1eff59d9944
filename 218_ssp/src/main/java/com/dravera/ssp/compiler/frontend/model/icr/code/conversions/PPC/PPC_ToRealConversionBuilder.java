/*
 * Expands an integer-to-real conversion into a list of intermediate statements. The source is
 * first cast to DINT if signed or UDINT if not, skipped when it already has that type. Then a
 * bit-manipulation conversion produces an LREAL. For a REAL destination that LREAL goes into a
 * temporary and a range-checked real-to-real conversion writes the destination; otherwise the
 * conversion writes the destination directly.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.AICRConversion;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

public class PPC_ToRealConversionBuilder {
	/**
	 * Code number stamped on the generated statements, fixed per builder instance.
	 */
	private long codeNumber;
	/**
	 * Supplies the temporary variables that hold intermediate results.
	 */
	private IcrCodeGenerationBase codeGenerator;

	public PPC_ToRealConversionBuilder(long inCodeNumber, IcrCodeGenerationBase inCodeGenerator) {
		this.codeNumber = inCodeNumber;
		this.codeGenerator = inCodeGenerator;
	}

	/**
	 * For an INT source and a REAL destination the list is: a cast of INT to a DINT temporary, a
	 * declaration of an LREAL temporary, the DINT to LREAL conversion into that temporary, and a
	 * real-to-real conversion into the destination. The three level variables only hold nodes
	 * before they are added.
	 */
	public StatementListICR create(IICROperand inSourceOperand, IICROperand inDestinationOperand, TypeConvertEnum originalConversion) {
		StatementListICR retStatements = new StatementListICR();
		AICRConversion firstLevelCoversion = null;
		AICRConversion secondLevelConversion = null;
		AICRConversion thirdLevelConversion = null;

		ETypes sourceType = originalConversion.getSourceType();
		IType topDestinationType = null;
		// Signedness of the source alone picks the DINT or the UDINT path.
		if (sourceType.isSignedType()) {
			IICROperand firstLevelTypeCastResult;
			if (ETypes.DINT != originalConversion.getSourceType()) {
				topDestinationType = InternalTypes.lookupType(ETypes.DINT.toString());
				// The temporary receives the cast result and becomes the input of the second
				// level.
				firstLevelTypeCastResult = this.codeGenerator.createTemporaryVariable(topDestinationType, false, ETemporaryVariablePrefix.TYC);
				TypeConvertEnum direct2DintConversion = TypeConversion.getConversionCommand(sourceType, ETypes.DINT, true);
				firstLevelCoversion = Conv_PC_ICR.Generator.create(this.codeNumber, firstLevelTypeCastResult, inSourceOperand, direct2DintConversion);
				retStatements.addStatement(firstLevelCoversion);
			} else {
				firstLevelTypeCastResult = inSourceOperand;
			}
			// The command is set by hand because the node is built without one.
			secondLevelConversion = new PPC_Conv_DINT_TO_LREAL_ICR(this.codeNumber);
			secondLevelConversion.setInOperand(firstLevelTypeCastResult);
			secondLevelConversion.setConversionCommand(TypeConvertEnum.DINT_TO_LREAL);
		} else {
			IICROperand firstLevelTypeCastResult;
			if (ETypes.UDINT != originalConversion.getSourceType()) {
				topDestinationType = InternalTypes.lookupType(ETypes.UDINT.toString());

				firstLevelTypeCastResult = this.codeGenerator.createTemporaryVariable(topDestinationType, false, ETemporaryVariablePrefix.TYC);
				TypeConvertEnum direct2UdintConversion = TypeConversion.getConversionCommand(sourceType, ETypes.UDINT, true);
				firstLevelCoversion = Conv_PC_ICR.Generator.create(this.codeNumber, firstLevelTypeCastResult, inSourceOperand, direct2UdintConversion);
				retStatements.addStatement(firstLevelCoversion);
			} else {
				firstLevelTypeCastResult = inSourceOperand;
			}
			// This constructor takes no code number, unlike the DINT branch.
			secondLevelConversion = new PPC_Conv_UDINT_TO_LREAL_ICR();
			secondLevelConversion.setInOperand(firstLevelTypeCastResult);
			secondLevelConversion.setConversionCommand(TypeConvertEnum.UDINT_TO_LREAL);
		}

		// Only a REAL destination gets the LREAL temporary and the range-checked narrowing step.
		if (originalConversion.getDestinationType() == ETypes.REAL) {
			IType iType = InternalTypes.lookupType(ETypes.LREAL.toString());

			InternalVariableICR secondLevelConversionResult = this.codeGenerator.createTemporaryVariable(iType, false, ETemporaryVariablePrefix.TYC);
			// The temporary's declaration is added before the conversion that writes it.
			retStatements.addStatement(new DeclareICR(0L, secondLevelConversionResult));
			retStatements.addStatement(secondLevelConversion);
			// Setting the result after adding the node still takes effect, since the list holds
			// this same object.
			secondLevelConversion.setResultOperand(secondLevelConversionResult);
			// With the destination's type REAL, the generator also emits the out-of-range check.
			thirdLevelConversion = Conv_R2R_ICR.Generator.create(this.codeNumber, inDestinationOperand, secondLevelConversionResult, TypeConversion.getConversionCommand(ETypes.LREAL, ETypes.REAL, false));
			retStatements.addStatement(thirdLevelConversion);
		} else {
			// Any non-REAL destination is declared here and written directly by the conversion.
			secondLevelConversion.setResultOperand(inDestinationOperand);
			retStatements.addStatement(new DeclareICR(this.codeNumber, inDestinationOperand));
			retStatements.addStatement(secondLevelConversion);
		}

		return retStatements;
	}
}
