package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ICommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IlFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.StlFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.ImplicitTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

/**
 * Searches all calls of function calls (expression and instruction) if they match with inline function calls listed by {@link InlineFuctionEnum}.
 * Sets inline function and type conversion in {@link ICommonFunctionCall} node if function call is an inline function.
 * 
 */
public class ExtractInlineFunctionVisitor extends StateControlledVisitor {
	
	/**
	 * type conversion (ARG_TO)
	 */	
	private TypeConvertEnum typeConversion;
	
	/**
	 * inline function
	 */
	private InlineFuctionEnum inlineFunction;
	
	private final CompilerVariations compilerVariations;
	
	public ExtractInlineFunctionVisitor(CompilerVariations compilerVariations) {
		this.compilerVariations = compilerVariations;
	}

	/*
	 * 		+++PUBLIC METHODS+++
	 */
	
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction fcallInstruction) {
		extractInlineFunction(new IlFunctionCall(fcallInstruction), fcallInstruction);
	}
	
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression fcallExpression) {
		extractInlineFunction(new StlFunctionCall(fcallExpression), fcallExpression);	
	}
	
	/*
	 * 		+++PRIVATE METHODS+++
	 */
	
	/**
	 * extracts inline function in actual function call node
	 * @param call		generic function call 
	 * @param node		node of the original function instruction
	 */
	private void extractInlineFunction(ICommonFunctionCall call, AAstNode node) {
		FunctionReference funcRef = call.getReferencedFunction();	
		
		try { 
			//	match function name with the known inline functions
			if(matchFunction(funcRef.getTypeName(), node)) {	
				//	set fields in call object
				call.setInline();
				// inlineFunction and typeConversion are fields that matchFunction resets and fills
				// on each call, so they must be read right after it returns.
				call.setInlineFunction(inlineFunction);
				if(typeConversion != null) {
					call.setConversion(typeConversion);
				}
			}			
		}catch(InternalCompilerException e) {
			e.printStackTrace();
			this.reportInternalError(e, null);
		}
	}
	
	/**
	 * checks if a given string matches with typeconversion functions (ARG_TO) or other standard functions (inline functions) and sets the
	 * member variables <b>typeConversion</b> or <b>inlineFunction</b>.
	 * @param str		function name
	 * @param node		node a problem is reported for
	 * @return			true if a type conversion or inline function has been found
	 */
	private boolean matchFunction(String str, AAstNode node) {
		boolean result 	= false;
		typeConversion 	= null;
		inlineFunction 	= null;
		
		//	search for typeconversion function
		TypeConvertEnum conv = ImplicitTypes.matchTypeConvertFunction(str);
		
		if(conv != null) {
			result 			= true;
			typeConversion 	= conv;
			inlineFunction	= InlineFuctionEnum.TYPE_CONVERSION;
			
			// conversions from or to FIXED and LFIXED need fixed point support of the firmware
			if(compilerVariations != null && !compilerVariations.supportFixedPoint() &&
					(conv.getDestinationType() == ETypes.FIXED ||
					conv.getDestinationType() == ETypes.LFIXED ||
					conv.getSourceType() == ETypes.FIXED ||
					conv.getSourceType() == ETypes.LFIXED)) {
				
				this.reportNodeProblem(node, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, 
						String.format("Conversion '%s' is not supported in firmware version '%d'", str, compilerVariations.getFirmwareVersion()));
			}

		}else {
			// search for standard inline function
			InlineFuctionEnum inlineFunction = ImplicitTypes.matchInlineFunction(str);
				
			if(inlineFunction != null) {
				result 			= true;
				this.inlineFunction = inlineFunction;
			}
		}
		return result;
	}
}
