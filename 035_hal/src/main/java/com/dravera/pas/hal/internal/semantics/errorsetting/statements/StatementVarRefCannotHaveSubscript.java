/*
 * Reports a subscript applied to a variable reference whose resolved type is not an array. Each
 * array variable reference first has its earlier error of this kind removed. Then the type of the
 * subscripted reference is resolved through a shared resolver, and an error is added when the
 * result is not an array type. For incremental checks, only changed references are revisited, each
 * from its containing reference. The resolver is reset before every resolution and after each
 * iteration, and declarations are not traversed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

public class StatementVarRefCannotHaveSubscript extends ErrorSetter
{
	/**
	 * Shared by all checks and holding the result of the last recogniseType call, so it has to be
	 * reset before each new resolution.
	 */
	private UserDefinedResolver udtResolver = new UserDefinedResolver(_astCtrler); 
	
	public StatementVarRefCannotHaveSubscript(AstController astController)
	{
		super(astController);
	}

	
	@Override
	public void setErrorsFromCollection() 
	{		
		// Only references marked as changed are rechecked; starting from the containing reference
		// re-runs the check on the whole reference that includes the changed part.
		for(PVariableReference ref:_astCtrler.getDecorationManager().getChangedVarRefs())
		{
			// re-check starting from the containing variable reference
			Utilities.reverseUpToContainingVarRef(ref).apply(this);
		}
	}
	
	@Override
	protected void postIterate()
	{
		super.postIterate();
		udtResolver.resetValues();
	}
	
	//<editor-fold desc="VarRef">
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node)
	{
		super.caseAArrayVariableReference(node);
		// Removing the old error first stops it from piling up when the same reference is checked
		// again, and clears it once the type has become an array.
		removeError(node,ErrorCodes.STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT);
		
		udtResolver.resetValues();
		VariableReferenceNameGetter name = new VariableReferenceNameGetter();
		node.apply(name);
		// Three sources of the subscripted type are tried in order: a declared variable, an
		// external variable, then a field or foreign POU variable reached through a sub-reference;
		// if none of them has a type, no error is set.
		if(node.getVariableReference()!= null && node.getVariableReference().getVariable()!=null && node.getVariableReference().getVariable().getType() !=null)
		{		
			node.getVariableReference().getVariable().getType().recogniseType(udtResolver);
			// For example, with a declared as INT, a[1] resolves to a non-array type and is
			// reported under the name a.
			if (udtResolver.getAggregateType() instanceof AArrayType == false)
			{
				createError(node,name.getName().getText());			
			}
		}
		else if(node.getVariableReference()!= null && node.getVariableReference().getExternalVariable()!=null && node.getVariableReference().getExternalVariable().getType()!=null)
		{
			node.getVariableReference().getExternalVariable().getType().recogniseType(udtResolver);
			if (udtResolver.getAggregateType() instanceof AArrayType == false)
			{
				createError(node,name.getName().getText());			
			}
		}
		else if(node.getVariableReference() instanceof ASubVariableReference)
		{
			// For a field, the error names the field itself rather than the whole reference.
			if(((ASubVariableReference)node.getVariableReference())!= null && ((ASubVariableReference)node.getVariableReference()).getField()!=null && ((ASubVariableReference)node.getVariableReference()).getField().getType()!=null)
			{
				((ASubVariableReference)node.getVariableReference()).getField().getType().recogniseType(udtResolver);
				if (udtResolver.getAggregateType() instanceof AArrayType == false)
				{
					createError(node,((ASubVariableReference)node.getVariableReference()).getField().getName().getText());			
				}
			}
			else if(((ASubVariableReference)node.getVariableReference())!= null && ((ASubVariableReference)node.getVariableReference()).getForeignPouVar()!=null && ((ASubVariableReference)node.getVariableReference()).getForeignPouVar().getVariable()!=null && ((ASubVariableReference)node.getVariableReference()).getForeignPouVar().getVariable().getType()!=null)
			{
				//Only arrays can have subscripts
				((ASubVariableReference)node.getVariableReference()).getForeignPouVar().getVariable().getType().recogniseType(udtResolver);
				if (udtResolver.getAggregateType() instanceof AArrayType == false)
				{
					// The name getter still holds the whole reference's name, so it is reset and
					// re-run on the foreign variable to report that name instead.
					name.reset();
					((ASubVariableReference)node.getVariableReference()).getForeignPouVar().apply(name);
					createError(node,name.getName().getText());	
				}
			}
		}
	}
	
	/**
	 * Graphical-language errors are tied to the enclosing node id and get the subscripts' position
	 * only inside an SFC node or parameter; textual errors are positioned at the subscripts.
	 */
	private void createError(AArrayVariableReference node, String name) 
	{
		ArrayList<String> params = new ArrayList<String>();
		params.add(name);
		TextError te;
		
		// graphical languages report the error against the node id
		if(Utilities.isGraphLanguage(node))
		{
			PIdable parentNode = Utilities.ReverseUpToPIdableLDNode(node);
			te = new IdableTextError(ErrorCodes.STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT, params, parentNode.getNodeId().getText());
			if(Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
			{
				TextPosition pos = Utilities.createTextPositionFromNode(node.getSubscripts());
				((IdableTextError)te).setPosition(pos);
			}
		}
		else
		{
			TextPosition pos = Utilities.createTextPositionFromNode(node.getSubscripts());
			te = new TextError(ErrorCodes.STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT, params, pos);
		}
		node.addError(te);
	}
	//</editor-fold>
	
	//<editor-fold desc="Ignores">
	@Override
	public void caseATypesElem(ATypesElem node)
	{
		// do not go into declarations
	}

	/**
	 * Skipping these sections keeps subscripted references inside declarations from being checked.
	 */
	@Override
	public void caseAVarSection(AVarSection node) 
	{
		// do not go into declarations
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
	{
		// do not go into declarations
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
	{
		//nothing		
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
	{
		//nothing	
	}
	//</editor-fold>
}
