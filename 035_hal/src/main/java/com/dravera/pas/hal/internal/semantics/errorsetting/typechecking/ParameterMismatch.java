/*
 * Checks argument types against the declared parameter types at function and function block call
 * sites, and attaches a mismatch error or warning to the offending node. The visitor covers formal
 * ST assignments, IL parameters, and ladder function and call nodes. Each handler first passes
 * this checker's codes to removeError on the node it is about to check. It then resolves both
 * types and hands them either to checkTypeCompatibility or to the exact-match test used for in/out
 * parameters. A shared TypeCompatibilityChecker and VarContextGetter keep state during a pass and
 * are reset in postIterate. The create helpers choose between node-id-keyed errors for graphical
 * languages and positioned text errors.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.SetErrorFromCollectionUtils;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.HashSet;

/*
  Does type checking on input, output and in/out parameters of function and function block calls
  in ST, IL and ladder diagram.
*/
public class ParameterMismatch extends ErrorSetter
{
	/**
	 * Codes owned by this checker; each handler passes this set to removeError on the node it is
	 * about to check, before any new errors of these codes are added there.
	 */
	HashSet<ErrorCodes> errorSet= new HashSet<ErrorCodes>();

	/**
	 * Shared by every convertibility test in a pass and reset in postIterate; the in/out
	 * exact-match test builds its own instance instead.
	 */
	private final TypeCompatibilityChecker _typeChecker;
	/**
	 * Reused for each input parameter, so it is reset before each use as well as after the pass.
	 */
	private final VarContextGetter _varContextGetter = new VarContextGetter();

	/**
	 * Only gates a console message for IL inputs that are bound through an IL operation.
	 */
	boolean _debug = false;

	public ParameterMismatch(AstController astCtrler)
	{
		super(astCtrler);

		// Needs _astCtrler, which is set by the super constructor, so this line must follow it.
		_typeChecker = new TypeCompatibilityChecker(_astCtrler);

		errorSet.add(ErrorCodes.STATEMENT_PARAMETER_MISMATCH);
		errorSet.add(ErrorCodes.STATEMENT_PARAMETER_MISMATCH_WARNING);
		// checks types match exactly for IN_OUT parameters
		errorSet.add(ErrorCodes.STATEMENT_PARAM_IN_OUT_EXACT_MATCH);
		errorSet.add(ErrorCodes.STATEMENT_FB_AS_FUNCTION_PARAMETER);
	}

	@Override
	public void setErrorsFromCollection()
	{
		SetErrorFromCollectionUtils.incrementalParameterTypeEffected(this, _astCtrler);
	}

	@Override
	public void postIterate()
	{
		super.postIterate();

		// Reset after the superclass finishes, so the next pass starts with no state cached from
		// this one.
		_typeChecker.reset();
		_varContextGetter.reset();
	}

	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node)
	{
		super.caseAInputParamAssignment(node);

		if(node.getValue() != null)
		{
			removeError(node.getValue(), errorSet);

			// All three must be present: the declaration gives the target type and its containing
			// element, and the input reference is what decides whether the parameter is in/out.
			if(node.getPouParameterVarDecl() != null && node.getPouParameterVarDecl().getType()!= null && node.getInp() != null)
			{
				IType  argumentType = node.getValue().getType();
				IType parameterType = node.getPouParameterVarDecl().getType();

				if (argumentType != null && parameterType != null)
				{
					// getInp is cast to AParamVariableReference; the element holding the parameter
					// declaration gates the library FB-argument check.
					checkErrorOnInputParameter((AParamVariableReference) node.getInp(), node.getValue(),  argumentType, parameterType, Utilities.getContainingElem(node.getPouParameterVarDecl()));
				}
			}
		}
	}

	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node)
	{
		super.caseAOutputParamAssignment(node);
		checkErrorOnOutputParamerter(node.getOutp(), node.getValue(), false);
	}

	@Override
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
	{
		super.caseAInvertedOutputParamAssignment(node);
		checkErrorOnOutputParamerter(node.getOutp(), node.getValue(), true);
	}

	private void checkErrorOnOutputParamerter(PVariableReference paramName, PVariableReference value, boolean isNegated)
	{
		// With no parameter reference, nothing is cleared or checked.
		if(paramName != null)
		{
			removeError(paramName, errorSet);

			if(paramName.getVariable()!= null && paramName.getVariable().getType()!= null)
			{
				// The receiving variable's type comes from a fresh retriever run over the value
				// reference, not from a type field.
				VariableRefTypeRetriever variableRefTypeRetriever =  new VariableRefTypeRetriever(_astCtrler);
				value.apply(variableRefTypeRetriever);

				IType  parameterType = paramName.getVariable().getType();
				IType argumentType = variableRefTypeRetriever.getType();

				// the type error is raised on the parameter (left side), e.g. FBx.E := '1'; with FBx(E: STRING)
				if(isNegated)
				{
					// The ANY_BIT error is attached to the variable rather than to the parameter,
					// so it is cleared there; it is not part of errorSet.
					removeError(value, ErrorCodes.STATEMENT_NEGATED_OUTPUT_ANYBIT_EXPECTED);

					if (parameterType != null && argumentType != null )
					{
						// a negated output needs an ANY_BIT variable
						if (TypeRoleChecker.getInstance().isAnyBit(argumentType) )
						{
							// parameterType goes in the source slot and the variable's type in the
							// target slot, so conversion is tested from parameter to variable, the
							// opposite of inputs; errors land on paramName.
							checkTypeCompatibility(paramName, parameterType, argumentType);
						}
						else
						{
							// Example: a negated output wired to an INT variable gets this error,
							// and no compatibility check runs.
							createNegOutputAnyBitError(value);
						}
					}
				}
				else
				{
					if (parameterType != null && argumentType != null)
					{
						checkTypeCompatibility(paramName, parameterType, argumentType);
					}
				}
			}
		}
	}

	@Override
	public void caseAInputIlParam(AInputIlParam node)
	{
		super.caseAInputIlParam(node);

		if(node.getOperand() != null)
		{
			removeError(node.getOperand(), errorSet);

			if(node.getPouParameterVarDecl() != null && node.getPouParameterVarDecl().getType()!= null)
			{
				if(node.getInp() != null)
				{
					// IL operands are typed by OperandTypeGetter, rather than read from a type
					// field as in the ST case.
					OperandTypeGetter operandTypeGetter =  new OperandTypeGetter(_astCtrler);
					node.getOperand().apply(operandTypeGetter);

					IType  argumentType = operandTypeGetter.getType();
					IType parameterType = node.getPouParameterVarDecl().getType();

					if (argumentType != null && parameterType != null)
					{
						checkErrorOnInputParameter((AParamVariableReference) node.getInp(), node.getOperand(),  argumentType, parameterType, Utilities.getContainingElem(node.getPouParameterVarDecl()));
					}

				}
				else if(node.getIlOperation() != null)
				{
					// An input that is bound through an IL operation is not type-checked; at most
					// a debug message is printed.
					if(_debug)
						System.out.println("ParameterMismatch.java  caseAInputIlParam TODO Need EF tree " + node.getPosAsString());
				}
			}
		}
	}

	@Override
	public void caseANoutputIlParam(ANoutputIlParam node)
	{
		super.caseANoutputIlParam(node);
		// Handled as a negated output, so the variable must be ANY_BIT, as in
		// caseAInvertedOutputParamAssignment.
		checkErrorOnOutputParamerter(node.getOutp(), node.getValue(), true);
	}

	@Override
	public void caseAOutputIlParam(AOutputIlParam node)
	{
		super.caseAOutputIlParam(node);
		checkErrorOnOutputParamerter(node.getOutp(), node.getValue(), false);
	}

	/**
	 * An empty body means the node's children are not visited, so parameters of these non-formal
	 * CAL forms get no check from this visitor.
	 */
	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
	{
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
	{
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) 
	{
	}

	/**
	 * Function operations in IL are likewise not descended into.
	 */
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node)
	{
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node)
	{
		// No super call is made, so children are not traversed; parameters are gathered by
		// handleParamsInLadderCalls instead, and only when the function reference resolves to a
		// definition.
		AFuncRefIdable funcRefIdable = (AFuncRefIdable) node.getIdable();

		if(funcRefIdable.getFunctionRef() != null && funcRefIdable.getFunctionRef().getFunctionDefinition() != null)
		{
			handleParamsInLadderCalls(node,funcRefIdable.getFunctionRef().getFunctionDefinition());
		}
	}

	@Override
	public void caseACalLDNode(ACalLDNode node)
	{
		// Only calls whose FB type resolves, and whose declaring node lies inside a containing
		// element, are checked; containingElem is passed as null, so the library FB-argument and
		// generic-output steps are skipped.
		if(Utilities.getFBTypeFromLDCal(node) != null)
		{
			TextNode m = Utilities.getFBTypeFromLDCal(node).getNode();
			if (m != null && Utilities.getContainingElem(m) != null )
				handleParamsInLadderCalls(node,null);
		}
	}
	
	/**
	 * Maps each in and out parameter reference to the idable wired to it, then checks each pair;
	 * containingElem is the called function's variable section, or null for FB calls.
	 */
	private void handleParamsInLadderCalls(PLDNode node, AFunctionVarSection containingElem )
	{
		LDParameterToPrimeInOutGetter paramToPrimeInOutGetter = new LDParameterToPrimeInOutGetter();
		node.apply(paramToPrimeInOutGetter);

		IdableTypeGetter idableTypeGetter;

		for(AParamVariableReference variableReference : paramToPrimeInOutGetter.getInParamTOPrimeMap().keySet())
		{
			PIdable argumentUsed = (PIdable) paramToPrimeInOutGetter.getInParamTOPrimeMap().get(variableReference);

			idableTypeGetter = new IdableTypeGetter();
			argumentUsed.apply(idableTypeGetter);
			// Cleared on the wired idable, because that is where this loop attaches any new error.
			removeError(argumentUsed, errorSet);
			IType argumentType = idableTypeGetter.getType();

			if(variableReference.getVariable() != null)
			{
				// For inputs, the argument type is the source and the parameter type the target;
				// the FB-as-argument check runs only when that test added no warning or error.
				if ( checkTypeCompatibility(argumentUsed,argumentType,variableReference.getVariable().getType()) && containingElem != null )
				{
				// A function block instance wired into an input of a library function raises the
				// FB-as-function-parameter error.
				if (argumentType instanceof AFunctionblockPou )
					if ( Utilities.isLibraryElement(containingElem,_astCtrler.getAstRoot()))
						createError785((TextNode) argumentUsed,argumentType.getTypeName(),null);
				}
					
			}

		}

		for(AParamVariableReference variableReference : paramToPrimeInOutGetter.getOutParamTOPrimeMap().keySet())
		{
			PIdable argumentUsed = (PIdable) paramToPrimeInOutGetter.getOutParamTOPrimeMap().get(variableReference);

			idableTypeGetter = new IdableTypeGetter();
			argumentUsed.apply(idableTypeGetter);
			removeError(argumentUsed, errorSet);
			IType argumentType = idableTypeGetter.getType();

			IType parameterType;
			if(variableReference.getVariable() != null)
			{
				parameterType =  variableReference.getVariable().getType();

				// generic parameters of library functions take the type resolved from the call
				if(containingElem != null &&  Utilities.isLibraryElement(containingElem, _astCtrler.getAstRoot()))
				{
					if(TypeRoleChecker.getInstance().isGenericType(parameterType))
					{
						// The resolved type is the return type of the enclosing formal call, found
						// by walking up from the parameter reference.
						TextNode callNode = Utilities.getContainingPOUCall(variableReference);
						parameterType = new FuncRetTypeGetter(_astCtrler, containingElem).getReturnTypeFromFormalFunctionCall(callNode);
					}
				}
				// For outputs, the parameter type is the source and the wired variable's type the
				// target.
				checkTypeCompatibility(argumentUsed,parameterType,argumentType );
			}
		}
	}

	/**
	 * Parameters declared in an in/out context need an exact type match; all others go through the
	 * convertibility check. The context is read from var.parent().
	 */
	private void checkErrorOnInputParameter(AParamVariableReference expressionParamVariableReference,TextNode value, IType argumentType,IType parameterType,PElem containingElem)
	{
		if(expressionParamVariableReference.getVariable() != null)
		{
			PVariable var = expressionParamVariableReference.getVariable();

			// Reset first, because the getter is shared and keeps the last context it found.
			_varContextGetter.reset();
			var.parent().apply(_varContextGetter);

			if(_varContextGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR))
			{
				TypeCompatibilityChecker checker = new TypeCompatibilityChecker(_astCtrler);
				// A fresh checker is used here, so the shared _typeChecker's state is left
				// untouched.
				boolean  isEqual =  checker.isTypeEqual(argumentType, parameterType,false);
				if(!isEqual)
				{
					PrintableTypeNameGetter printableTypeNameGetter = new PrintableTypeNameGetter(_astCtrler);
					argumentType.recogniseType(printableTypeNameGetter);
					String argumentPrintableType = printableTypeNameGetter.getPrintableTypeName();
					// Reset so the same getter can be reused for the parameter type.
					printableTypeNameGetter.reset();

					parameterType.recogniseType(printableTypeNameGetter);
					String parameterPrintableType = printableTypeNameGetter.getPrintableTypeName();

					// The error goes on the argument node and names both types plus the in/out
					// parameter.
					createInOutExactMatchError(value, argumentPrintableType,parameterPrintableType,expressionParamVariableReference);
				}
			}
			else
			{
			// more general check on compatible types
			if ( checkTypeCompatibility(value,argumentType,parameterType ) && containingElem != null )
			{
			// Same FB-as-argument rule as for ladder inputs; here the parameter reference is
			// passed along to position the error.
			if (argumentType instanceof AFunctionblockPou )
				if ( Utilities.isLibraryElement(containingElem,_astCtrler.getAstRoot()))
					createError785(value,argumentType.getTypeName(), expressionParamVariableReference );
			}

			}
		}
	}

	/**
	 * Returns false only when a warning or error was added; missing types, CONVERTABLE and any
	 * other status return true, and callers treat true as the gate for the FB-as-argument check.
	 */
	private boolean checkTypeCompatibility(TextNode argument, IType  argumentType, IType parameterType )
	{
		if( parameterType!= null && argumentType != null)
		{
				TypeConvertableStatus convertable = _typeChecker.isTypeConvertable(argumentType, parameterType);

			if (convertable == TypeConvertableStatus.CONVERTABLE_WITH_WARNING || convertable == TypeConvertableStatus.NOT_CONVERTABLE)
			{
				PrintableTypeNameGetter printableTypeNameGetter = new PrintableTypeNameGetter(_astCtrler);
				argumentType.recogniseType(printableTypeNameGetter);
				String argumentPrintableType = printableTypeNameGetter.getPrintableTypeName();
				printableTypeNameGetter.reset();

				parameterType.recogniseType(printableTypeNameGetter);
				String parameterPrintableType = printableTypeNameGetter.getPrintableTypeName();

				// CONVERTABLE_WITH_WARNING adds a warning and NOT_CONVERTABLE an error; both go on
				// argument, with the argument's printable type first and the parameter's second.
				if (convertable == TypeConvertableStatus.CONVERTABLE_WITH_WARNING)
				{
					createWarning(argument, argumentPrintableType, parameterPrintableType);
				}
				else if(convertable == TypeConvertableStatus.NOT_CONVERTABLE)
				{
					createError(argument, argumentPrintableType, parameterPrintableType);
				}
				return false;
			}
		}
		return true;
	}

	private void createInOutExactMatchError(TextNode node,String argumentType, String parameterType,AParamVariableReference paramVarRef )
	{
		ArrayList<String> errArgs = new ArrayList<String>();
		errArgs.add( argumentType);						// language argument type
		errArgs.add(parameterType);						// language parameter type
		errArgs.add(paramVarRef.getName().getText());	// in/out parameter name
		TextNode textNode = node;
		TextPosition position = Utilities.createTextPositionFromNode(node);

		// In graphical languages the error is keyed to the enclosing idable's node id, and the
		// text position is added only when the node sits under an SFC node or a parameter; text
		// languages get a positioned TextError.
		if (Utilities.isGraphLanguage(textNode))
		{
			PIdable pidable = Utilities.ReverseUpToPIdableLDNode(textNode);

			IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_PARAM_IN_OUT_EXACT_MATCH, errArgs, pidable.getNodeId().getText());

			if (Utilities.ReverseUpToPSfcNodeOrParameter(textNode) != null)
			{
				error.setPosition(position);
			}

			textNode.addError(error);
		}
		else
		{
			TextError error = new TextError(ErrorCodes.STATEMENT_PARAM_IN_OUT_EXACT_MATCH, errArgs, position);
			textNode.addError(error);
		}
	}

	private void createError(TextNode node,String argumentType, String parameterType )
	{
		ArrayList<String> errArgs = new ArrayList<String>();
		errArgs.add( argumentType);
		errArgs.add(parameterType);
		TextNode textNode = node;
		TextError error = null;

		// Same graphical-or-text split as createInOutExactMatchError, with the mismatch error
		// code.
		if (Utilities.isGraphLanguage(textNode))
		{
			PIdable pidable = Utilities.ReverseUpToPIdableLDNode(textNode);

			error =  new IdableTextError(ErrorCodes.STATEMENT_PARAMETER_MISMATCH, errArgs, pidable.getNodeId().getText());

			if (Utilities.ReverseUpToPSfcNodeOrParameter(textNode) != null)
			{
				error.setPosition(Utilities.createTextPositionFromNode(textNode));
			}
		}
		else
		{
			TextPosition position = Utilities.createTextPositionFromNode(node);
			error = new TextError(ErrorCodes.STATEMENT_PARAMETER_MISMATCH, errArgs, position);
		}
		textNode.addError(error);
	}

	/**
	 * Names the variable rather than the parameter, and is always a positioned TextError, even in
	 * graphical languages.
	 */
	private void createNegOutputAnyBitError(PVariableReference ref )
	{
		ArrayList<String> errArgs = new ArrayList<String>();

		VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();

		ref.apply(nameGetter);

		errArgs.add(nameGetter.getName().getText() );
		TextPosition position = Utilities.createTextPositionFromNode(ref);

		TextError error =  new TextError(ErrorCodes.STATEMENT_NEGATED_OUTPUT_ANYBIT_EXPECTED, errArgs, position);

		ref.addError(error);
	}

	private void createWarning(TextNode node, String argumentType, String parameterType )
	{
		ArrayList<String> errArgs = new ArrayList<String>();
		errArgs.add( argumentType);
		errArgs.add(parameterType);
		TextNode textNode = node;
		TextError error = null;

		// Same split as createError, with the warning code.
		if (Utilities.isGraphLanguage(textNode))
		{
			PIdable pidable = Utilities.ReverseUpToPIdableLDNode(textNode);
			error = new IdableTextError(ErrorCodes.STATEMENT_PARAMETER_MISMATCH_WARNING, errArgs, pidable.getNodeId().getText());

			if (Utilities.ReverseUpToPSfcNodeOrParameter(textNode) != null)
			{
				error.setPosition(Utilities.createTextPositionFromNode(textNode));
			}
		}
		else
		{
			TextPosition position = Utilities.createTextPositionFromNode(node);
			error = new TextError(ErrorCodes.STATEMENT_PARAMETER_MISMATCH_WARNING, errArgs, position);
		}

		textNode.addError(error);

	}

	/**
	 * errArgs holds the type name the caller passes, which is the argument's type; the position is
	 * taken from ref while the error attaches to node, and ladder callers pass a null ref.
	 */
	private void createError785(TextNode node,String parameterType, AParamVariableReference ref )
	{
		ArrayList<String> errArgs = new ArrayList<String>();
		errArgs.add( parameterType);
		TextNode textNode = node;

		if (Utilities.isGraphLanguage(textNode))
		{
			PIdable pidable = Utilities.ReverseUpToPIdableLDNode(textNode);
			IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_FB_AS_FUNCTION_PARAMETER, errArgs, pidable.getNodeId().getText());
			if (Utilities.ReverseUpToPSfcNodeOrParameter(textNode) != null)
			{
				error.setPosition(Utilities.createTextPositionFromNode(ref));
			}
			textNode.addError(error);
		}
		else
		{
			TextPosition position = Utilities.createTextPositionFromNode(ref);
			TextError error = new TextError(ErrorCodes.STATEMENT_FB_AS_FUNCTION_PARAMETER, errArgs, position);
			textNode.addError(error);
		}
	}

	/**
	 * Empty bodies here and below skip declaration parts, so only call sites in bodies are
	 * visited.
	 */
	@Override
	public void caseATypesElem(ATypesElem node)
	{

	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
	{

	}

	@Override
	public void caseAVarSection(AVarSection node)
	{

	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
	{

	}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
	{

	}

	/**
	 * Expression-style parameter assignments and their children are not visited by this checker.
	 */
	@Override
	public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
	{
	}

}
