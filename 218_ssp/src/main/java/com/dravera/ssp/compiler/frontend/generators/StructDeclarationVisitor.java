/*
 * Checks the declared type of each struct element when the visitor reaches the element's end. It
 * reports a problem if the type is a POU type, or if it is a fixed-point type and the compiler
 * variations do not support fixed point.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;

public class StructDeclarationVisitor extends StateControlledVisitor {
	/**
	 * May be null, in which case the fixed-point check is skipped.
	 */
	private final CompilerVariations compilerVariations;

	public StructDeclarationVisitor(CompilerVariations compilerVariations)
	{
		this.compilerVariations = compilerVariations;
	}
	
	@Override
	public void actOnStructElementEnd(StructElement ie) {
		IType et = ie.getTypeObject();

		// A redefined type is unwrapped one level, so a redefinition of a POU or fixed-point type
		// is caught as well.
		if(et instanceof RedefinedType)
		{
			et = ((RedefinedType)et).getUnderlyingType();
		}

		// The two checks are independent, so one element can receive both problems.
		if(et instanceof PouType)
		{
			reportNodeProblem(ie, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
				String.format("It is currently not allowed to declare a %s as an struct element.", 
									((PouType)et).getPouType()));
		}

		// A null type object passes both checks without any report.
		if(compilerVariations != null &&
				!compilerVariations.supportFixedPoint() &&
				et != null && et.isAnyFixed())
		{
			reportNodeProblem(ie, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
								String.format("Data type '%s' is not supported in firmware version '%d'", 
											  et.getTypeName(), compilerVariations.getFirmwareVersion()));
		}

	}
	
}
