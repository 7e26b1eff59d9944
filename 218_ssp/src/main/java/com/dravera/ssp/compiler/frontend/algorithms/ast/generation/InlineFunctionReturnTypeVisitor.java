package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.CommonTypesVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ICommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IlFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.StlFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

import java.util.List;

/**
 * Visitor to determine the return type of an (inline) function call.
 * Inline functions are used for type conversion, etc.<br>
 * The type of the return value can be calculated from existing elements (e.g. arguments) or
 * the function itself.
 * 
 */
public class InlineFunctionReturnTypeVisitor extends StateControlledVisitor {

	/** 
	 * return type of actual instruction
	 */
	private IType resultType = null;
	
	/*
	 * 		+++PUBLIC METHODS+++
	 */
	
	/**
	 * returns the result type of the inline function
	 * @return result type
	 */
	public IType getResultType() {
		return this.resultType;
	}

	/**
	 * Interface action to to get the return type of the actual visited object.
	 * @param fcallInstruction
	 */
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction fcallInstruction) {
		ICommonFunctionCall fcall 	= new IlFunctionCall(fcallInstruction);
		determineReturnType(fcall);
	}
	
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression fcallExpression) {
		ICommonFunctionCall fcall 	= new StlFunctionCall(fcallExpression);
		determineReturnType(fcall);
	}
	
	
	/**
	 * private helper method to get the return type of an inline function.
	 * Return type is set via setReturnType(ICommonFunctionCall, IType).
	 * @param fcall
	 */
	private void determineReturnType(ICommonFunctionCall fcall) {
		
		// Type conversions always return their destination type; for the other inline functions
		// the return type comes from the id or from the arguments.
		if(fcall.getConversion() != null) {
			IType type = TypeFactory.createElementaryType(fcall.getConversion().getDestinationType());
			setReturnType(fcall, type);
		}else if(fcall.getInlineFunction() != null) {
			//inline functions which return a specific type
			if(fcall.getInlineFunction().getId() >= 10 && fcall.getInlineFunction().getId() <= 20) {
					switch(fcall.getInlineFunction().getId()) {
						case 10:
						case 11:
							setReturnType(fcall, TypeFactory.createElementaryType(ETypes.TIME_OF_DAY)); 	
							break;
						case 16:
						case 18:
						case 19:
							setReturnType(fcall, TypeFactory.createElementaryType(ETypes.DATE_AND_TIME));	
							break;
						case 12:
						case 13:
						case 14:
						case 15:
						case 17:
							setReturnType(fcall, TypeFactory.createElementaryType(ETypes.TIME)); 			
							break;
						case 20:
							setReturnType(fcall, TypeFactory.createElementaryType(ETypes.DINT)); 					
							break;
					}
			}else {
				//other inline functions
				IType type = null; 
				/*
				 * Get first parameter assignment which isn't generic to get the input type.
				 * Calculate the return type by the given arguments and check if the argument are implicit convertible.
				 */
				boolean hasDerivedDataType = false;
				for(int i=0; i < fcall.getParameterAssignments().size(); i++) {
					ParameterAssignment n1	= (ParameterAssignment) fcall.getParameterAssignments().get(i);
					
					//	special generic parametes are ignored
					if(n1.getParameterName().equalsIgnoreCase("k") || n1.getParameterName().equalsIgnoreCase("g") || n1.getParameterName().equalsIgnoreCase("n")) {
						continue;
					}
					
					if(type == null) {
						
						//	no derived type was found - set type qualifier with actual parameter.
						type = resolveExpressionType(n1.getSource());
						if(type == null) {
							throw new InternalCompilerException("Could not find compatible type.");
						}
						
						if(type.isAnyDerived()) {
							if(type instanceof PouType) {
								throw new InternalCompilerException("PouType not supported for standard functions");
							}else {
								//	if a function has a derived type all further inputs must match
								hasDerivedDataType = true;
							}
						}
							
					}else{							
						
						//derived type was found 
						if(hasDerivedDataType) {
							IType argType 	= resolveExpressionType(n1.getSource());
							if(argType == null) {
								throw new InternalCompilerException("Could not find compatible type.");
							}
							//	check if types are matching
							if(!type.getInterfaceString().equalsIgnoreCase(argType.getInterfaceString())) {
								throw new InternalCompilerException("Derived types in Standard Function inputs must match exactly.");
							}
						}else {
							//	check if actual parameter type can be implicitly converted to the current type qualifier of the return type
							IType argResolved 	= resolveExpressionType(n1.getSource());
							if(argResolved == null) {
								throw new InternalCompilerException("Could not find compatible type.");
							}
							ETypes arg 		= argResolved.getTypeQualifier();
							ETypes parType 	= TypeConversion.getCommonType(type.getTypeQualifier(), arg);
							
							if(parType == ETypes.UNDEFINED) {
								
								//	for REAL and LREAL the common type is calculated from the preceding arguments
								if(arg == ETypes.REAL || arg == ETypes.LREAL){
									// REAL/LREAL with no direct common type are retried against
									// the preceding arguments, e.g. REAL after a DINT argument.
									parType = commonTypeOfArguments(arg, fcall.getParameterAssignments(), i);
								}
								
								
								
								if(parType != ETypes.UNDEFINED ) {
									//	new type conversion found
									type = InternalTypes.lookupType(parType.getName());
								}else {								
									throw new InternalCompilerException("Types in Standard Function inputs are not implicitly convertible.");
								}
							}else{
								//	a REAL argument widened to LREAL: the common type is calculated from the preceding arguments
								if(arg == ETypes.REAL && parType == ETypes.LREAL){
									// A REAL that widens to LREAL may narrow back if the earlier
									// arguments allow it.
									parType = commonTypeOfArguments(arg, fcall.getParameterAssignments(), i);
								}
								
								
								type = InternalTypes.lookupType(parType.getName());
							}
						}	
					}
				}
				if(type != null) {
					setReturnType(fcall, type);					
				}else {					
					// Reached when every argument is k, g or n, or when there are no arguments.
					throw new InternalCompilerException(String.format("Function call '%s' does not contain any argument for generic parameter.", fcall.getInlineFunction().getFunctionName()));
				}				
			}			
		}		
	}
	
	/**
	 * Calculate the common type of all explicit parameter of an inline function depending on an given common type.
	 * @param commonParameterType	type the arguments are combined with
	 * @param assignedParameters	parameter assignments of the call
	 * @param stopIndex				index of the first assignment not taken into account
	 * @return common type or UNDEFINED
	 */
	private ETypes commonTypeOfArguments(ETypes commonParameterType, List<ParameterAssignment> assignedParameters, int stopIndex){		
		ETypes commonArgumentType = null; 
		
		// Only the assignments before stopIndex are combined; the argument at stopIndex itself
		// only enters through commonParameterType.
		for(int i = 0; i < stopIndex; i++){
			
			ParameterAssignment paramAssignment	= assignedParameters.get(i);
			
			//	special generic parametes are ignored
			if(paramAssignment.getParameterName().equalsIgnoreCase("k") || 
					paramAssignment.getParameterName().equalsIgnoreCase("g") || 
					paramAssignment.getParameterName().equalsIgnoreCase("n")) {
				continue;
			}
			
			IType argumentType = resolveExpressionType(paramAssignment.getSource());
			
			if(commonArgumentType == null){
				/*
				 * We are at the first parameter.
				 * Now check if the common type can be converted to the argument type.
				 */
				
				commonArgumentType = TypeConversion.getCommonType(argumentType.getTypeQualifier(), commonParameterType);
			
			}else{
			
				//	search common type of inline function
				commonArgumentType = TypeConversion.getCommonType(argumentType.getTypeQualifier(), commonArgumentType);
			
			}
		}

		//	no argument was taken into account
		if(commonArgumentType == null){
			commonArgumentType = ETypes.UNDEFINED;
		}
		
		return commonArgumentType;
	}
	
	/**
	 * private helper method to set the return type to a given function (call)
	 * @param fcall			function call
	 * @param returnType	return type of function
	 */
	private void setReturnType(ICommonFunctionCall fcall, IType returnType) {
		this.resultType = returnType;
		if(fcall.getNode() instanceof FunctionCallExpression) {
			((FunctionCallExpression)fcall.getNode()).setResultType(returnType);
		}
	}
	
	/**
	 * Resolves the type of an {@link Expression}, using the {@link CommonTypesVisitor} for non-operand expressions.
	 * @param expr
	 * @return
	 */
	private IType resolveExpressionType (Expression expr){
		if(expr instanceof OperandExpression){
			
			OperandExpression opExpr = (OperandExpression) expr;
			if(opExpr.getOperand().getType() != null){
				IType type = opExpr.getOperand().getType();
				// Redefined types are compared through their underlying type, so an alias of INT
				// combines like INT.
				if (type  instanceof RedefinedType) {
					RedefinedType redefinedType = (RedefinedType) type;
					type = redefinedType.getUnderlyingType();
				}
				
				return type;
			}else{
				setErrorFlag();
				String errorMessage;
				if(opExpr.getOperand() instanceof VariableReference) {
					errorMessage = String.format("InlineFunctionTacGenerator - Variable %s does not exist in POU" , ((VariableReference)opExpr.getOperand()).getName());
				}else {
					errorMessage = "InlineFunctionTacGenerator - Datatype of parameter is undefined";
				}
				
				throw new InternalCompilerException(errorMessage);
			}
				
		}else{
			// Non-operand expressions are typed by a CommonTypesVisitor; its errors are added
			// here, and the type it sets on the expression is returned.
			CommonTypesVisitor typeVisitor = new CommonTypesVisitor();
			
			expr.acceptWalker(typeVisitor);
			if(typeVisitor.hasError()){
				this.addProblems(typeVisitor.getErrors());
			}
		}
		
		return expr.getResultType();
	}

}
