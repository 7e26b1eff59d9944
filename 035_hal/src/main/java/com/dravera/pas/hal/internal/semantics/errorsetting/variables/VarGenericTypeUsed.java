/*
 * Reports an error on each variable declared with a user type that TypeRoleChecker classes as
 * generic. Each visitor case for globals, programs, function blocks, functions and unrecognised
 * elements fetches the declarations already gathered by the controller's variable declaration
 * collector. It passes them to checkGenericTypeUsed, and each error is attached straight to its
 * declaration node during the visit. Type sections and code sections are overridden with empty
 * bodies, so this setter runs no check for them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class VarGenericTypeUsed extends ErrorSetter
{

	public VarGenericTypeUsed(AstController astController)
	{
		super(astController);
	}

	/**
	 * Left empty because errors are added to the nodes while visiting, not from a collection
	 * afterwards.
	 */
	@Override
	public void setErrorsFromCollection()
	{
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node)
	{
		// Globals have no externals, so null is passed and the external loop is skipped.
		checkGenericTypeUsed(_astCtrler.getVariableDeclCollectorProxy().getAllGlobals(), null);
	}

	@Override
	public void caseAProgramPou(AProgramPou node)
	{
		checkGenericTypeUsed(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node));
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node)
	{
		checkGenericTypeUsed(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node));
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node)
	{
		// Functions are checked for locals only; the null externals map skips the second loop.
		checkGenericTypeUsed(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), null);
	}
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node)
	{
		checkGenericTypeUsed(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), 
				_astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node));
		
	}	
	
	
	/**
	 * Each map value is a list of declarations, and either map may be null, in which case its loop
	 * is skipped. Only user-defined declarations are checked. A declaration whose user type is
	 * null is skipped before isGenericType is called.
	 */
	private void checkGenericTypeUsed(HashMap<String, ArrayList<PVariable>> localVars, HashMap<String, ArrayList<PExternalVariable>> externalVars)
	{
		if (localVars != null)
		{
			Iterator localVarIter = localVars.values().iterator();
			ArrayList<PVariable> variableListOfType;
			while (localVarIter.hasNext())
			{
				variableListOfType = (ArrayList<PVariable>) localVarIter.next();
				for (PVariable variable : variableListOfType)
				{
					if (variable instanceof AUserDefinedVariable)
					{
						if (((AUserDefinedVariable) variable).getUserType() != null
								&& TypeRoleChecker.getInstance().isGenericType(
										((AUserDefinedVariable) variable).getUserType().getType()))
						{
							setErrorOnLocalVar(variable, ((AUserDefinedVariable) variable).getUserType()
									.getType());
						}
					}
				}
			}
		}

		if (externalVars != null)
		{
			Iterator externalVarIter = externalVars.values().iterator();
			ArrayList<PExternalVariable> externalVariableListOfType;
			while (externalVarIter.hasNext())
			{
				externalVariableListOfType = (ArrayList<PExternalVariable>) externalVarIter.next();
				for (PExternalVariable externalVariable : externalVariableListOfType)
				{
					if (externalVariable instanceof AUserDefinedExternalVariable)
					{
						if (((AUserDefinedExternalVariable) externalVariable).getUserType() != null
								&& TypeRoleChecker.getInstance().isGenericType(
										((AUserDefinedExternalVariable) externalVariable).getUserType()
												.getType()))
						{
							setErrorOnExternalVar(externalVariable, ((AUserDefinedExternalVariable) externalVariable).getUserType()
									.getType());
						}
					}
				}
			}
		}
	}

	/**
	 * The error is added only when the declaration has a non-null name list. External declarations
	 * below get no such guard.
	 */
	private void setErrorOnLocalVar(PVariable var, IType type)
	{
		if (var.getVarNames() != null)
		{
			var.addError(createError(var, type.getTypeName()));
		}
	}

	private void setErrorOnExternalVar(PExternalVariable var, IType type)
	{
		var.addError(createError(var, type.getTypeName()));
	}

	/**
	 * Builds the error with code VAR_GENERIC_TYPE_USED, the type name as its only positional
	 * argument, and a text position taken from the offending node.
	 */
	private TextError createError(TextNode errorNode, String typeName)
	{
		ArrayList<String> positionalArguments = new ArrayList<String>();
		positionalArguments.add(typeName);
		TextPosition errorTextPos = Utilities.createTextPositionFromNode(errorNode);
		TextError error = new TextError(ErrorCodes.VAR_GENERIC_TYPE_USED, positionalArguments, errorTextPos);
		return error;
	}

	@Override
	public void caseATypesElem(ATypesElem node)
	{
		// do nothing
	}

	@Override
	public void caseACodeSection(ACodeSection node)
	{
		// do nothing
	}


}
