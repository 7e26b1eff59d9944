package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.astvisitors.NamedVariableGetter;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.integration.utils.EditorsIntegrationSetUp;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.FoldingVisitor;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;

/**
 * 
 * This class has utility methods to edit the AST nodes easily for POUS, 
 * GLOBAL_VARS and TYPE_DEFS 
 *
 */

public class EditPOUUtils
{
	/** Message indicating the variable name is already in use*/
	private static String VAR_NAME_ALREADY_IN_USE = "The variable name is already being used";
	
	/** Message indicating the variable has not been added to the ICM*/
	private static String VAR_NOT_IN_ICM = "The variable has not been added to the ICM";
	
	/** Message indicating the parameter was not provided*/
	public static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";
	
	/** Message indicating the POU does not exist*/
	public static String POU_DOES_NOT_EXIST = "The POU does not exist";
	
	/** Stores the error message of the last method called*/
	private static String _lastErrorMsg = "";
	
	/**
	 * Returns the error message set by the last method called.
	 * 
	 * @return the last error message, empty if there was none
	 */
	public static String getLastErrorMessage()
	{
		return _lastErrorMsg;
	}

	/**
	 * Validates if the POU indicated by pouName exists
	 * 
	 * @param pouName
	 * @return true if pouName exists in the project or false otherwise
	 */
	public static boolean isPouValid(String pouName)
	{
		// Each check clears the shared message first, so getLastErrorMessage only reports what
		// this call found; the message is static and shared by every caller.
		_lastErrorMsg = "";
		Program program = ProjectNavigation.getPOUByName(pouName);
		
		if(program == null)
		{
			_lastErrorMsg = POU_DOES_NOT_EXIST;
		}
		
		//Line not really required as the return statement uses this value
		boolean isValid =	_lastErrorMsg.isEmpty();
		return isValid;
	}
	
	/**
	 * Checks whether varName is a valid name according to A61131 compliance.
	 * 
	 * @param varName
	 * @return true if varName is a valid name
	 */
	public static boolean isNameValid(String varName, boolean shouldCheckForDurations)
	{
		_lastErrorMsg = "";
		A61131NameValidation validater = new A61131NameValidation();
		
		if( !validater.isValid(varName, shouldCheckForDurations) )
		{
			// The validator's own text is kept so the caller sees the exact rule that was broken,
			// not a generic message.
			_lastErrorMsg = validater.getErrorText();
			return false;
		}
		
		boolean isValid = _lastErrorMsg.isEmpty();
		return isValid;
	}
	
	/**
	 * Validates if all the names in varNames are valid
	 * 
	 * @param varNames
	 * @return true if all names in varNames are valid
	 */
	public static boolean isNameValid(List<String> varNames, boolean shouldCheckForDurations)
	{
		_lastErrorMsg = "";
		
		// Stops at the first invalid name, so the stored message belongs to that name; an empty
		// list passes and leaves the message empty.
		for(String varName : varNames)
		{
			if( !isNameValid(varName, shouldCheckForDurations) )
			{
				break;
			}
		}
		
		boolean isValid = _lastErrorMsg.isEmpty();
		return isValid;
	}
	
	/**
	 * Checks whether newVarName is already used in the POU.
	 * 
	 * @param pou
	 * @param newVarName
	 * @return true if newVarName is already used in pou
	 */
	public static boolean isVarNameInUse(POU pou, String newVarName)
	{
		_lastErrorMsg = "";
		
		List<String> varNames = new ArrayList<>();
		varNames.add(newVarName);
		
		// The single name is wrapped in a list so both overloads share one lookup.
		return isVarNameInUse(pou, varNames);
	}

	/**
	 * Checks whether any of newVarNames is already used in the POU.
	 * 
	 * @param pou
	 * @param newVarNames
	 * @return true if any of the newVarNames is already in use for pou
	 */
	public static boolean isVarNameInUse(POU pou, List<String> newVarNames)
	{
		_lastErrorMsg = "";
		
		// A POU with no AST is treated as having no names in use, so the result is false and no
		// message is set.
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		if (astNode != null)
		{
			NamedVariableGetter varVisitor = new NamedVariableGetter();
			
			for (String newVarName : newVarNames)
			{
				// The same visitor is reused for every name, so it must be reset; otherwise a
				// match left over from an earlier name would count again.
				varVisitor.reset();
				varVisitor.setNameToLookFor(astNode, newVarName);		
				astNode.apply(varVisitor);
				
				if (varVisitor.getNamedVariable() != null)
				{
					_lastErrorMsg = VAR_NAME_ALREADY_IN_USE;
					return true;
				}
			}
			
			return false;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Returns whether (true) or not (false) the variable with name varName
	 * is a function block variable (instance) in astNode
	 * 
	 * @param astNode 
	 * @param varName
	 * @return true if varName is a function block variable in node
	 */
	private static boolean isFbVar(PElem astNode, String varName)
	{
		ValidVariableVisitor visitor = new ValidVariableVisitor();
		// The whole POU is walked again on every call; nothing is cached between calls.
		astNode.apply(visitor);
		Set<AUserDefinedVariable> fbVars = visitor.getFbVariables();
		
		for(AUserDefinedVariable fbVar : fbVars)
		{
			LinkedList<TTkIdentifier> varNames = fbVar.getVarNames();
			
			if(varNames != null)
			{	
				for(TTkIdentifier name : varNames)
				{
					// Names are compared without case, so "Motor" and "MOTOR" count as the same
					// variable.
					if(name.getText().equalsIgnoreCase(varName))
					{
						return true;
					}
				}
			}		
		}
		
		return false;
	}
	
	/**
	 * Returns true if the variable is an external variable
	 * 
	 * @param astNode POU to look in
	 * @param name Name of variable to lookfor
	 * @return true if variable is an external variable in pou
	 */
	public static boolean isExternalVar(PElem astNode, String name)
	{
		VariableDeclCollector localCollector = new VariableDeclCollector();
		astNode.apply(localCollector);
		
		// Only the keys of the external declarations are compared, and without case.
		for(String extVar : localCollector.getExternalVariableDeclarations().keySet())
		{
			if(extVar.equalsIgnoreCase(name))
			{
				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * @param pou
	 * @param name
	 * @return true if the variable is an external variable
	 */
	public static boolean isExternalVar(Program pou, String name)
	{
		_lastErrorMsg = "";		
		// A POU without an AST is treated as having no external variables, so the result is false.
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		if (astNode == null)
		{
			return false;
		}
		return isExternalVar(astNode, name);
	}

	/**
	 * @param pou POU that error count is required for.
	 * @return the number of errors in the pou.
	 */
	public static int getErrorCount(POU pou)
	{
		return getErrors(pou).size();
	}
	
	/**
	 * @param pou POU that error msgs are required for.
	 * @return the list of error msgs in the pou. If there are no errors the return list
	 * 			will be empty.
	 */
	public static Set<String> getErrors(POU pou)
	{
		Set<String> errors = new LinkedHashSet<>();
		_lastErrorMsg = "";		
		
		TextNode astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		List<HalTextErrorGUI> latestErrors = 
			AccessHalUtility.getInstance().getLatestErrors(astNode, pou.getProject());
		
		for(HalTextErrorGUI latestError: latestErrors)
		{
			// Only ERROR severity is kept; warnings and lower are dropped. The set removes
			// duplicate texts and keeps their first order, so the count can be lower than the
			// number of error entries.
			if(latestError.getErrorCode().getSeverity().equals(ErrorCodes.Severity.ERROR))
			{
				errors.add(latestError.getErrorText());
			}
		}
		
		return errors;
	}
	
	
	/**
	 * @param pou POU that needs syncing with the Hal Model
	 */
	public static void updateProject(final POU pou)
	{
		_lastErrorMsg = "";
		
		// Global variables and type definitions are each held in one document, while other POUs
		// have separate variable and code sections; the text of each is passed on as it stands in
		// the editor.
		if(pou instanceof GlobalVariables)
		{
			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.GLOBAL_SECTION);
			updateProject(pou, doc.get(), null);
		}
		else if (pou instanceof TypeDefinitions)
		{
			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.TYPE_SECTION);
			updateProject(pou, doc.get(), null);
		}
		else
		{
			IDocument varsDoc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
			IDocument codeDoc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
			
			updateProject(pou, varsDoc.get(), codeDoc.get());
		}
		
		// This saves the project a second time, after the save already made inside the operation.
		PlatformLogicPlugin.getProjectManager().save(null);
	}
	
	/**
	 * @param pou POU that needs syncing with the Hal Model
	 * @param varsDoc
	 * @param codeDoc
	 * @return false if the update was cancelled or failed, true otherwise
	 */
	public static boolean updateProject(
			final POU pou, 
			final String varsDoc, 
			final String codeDoc)
	{
		_lastErrorMsg = "";
		
		List<POU> pous = new ArrayList<>();
		pous.add(pou);
		List<IEditorPart> openedEditors = new ArrayList<>();
		
		// The AST is synced before the interface model is rebuilt, so the model is filled from AST
		// content that matches the documents; the empty editor list means no open editor is
		// synced here.
		SyncManager.getInstance().updateAndSyncWithAST(pou.getProject(), pous, openedEditors);
		
		// The operation runs on the workspace editing domain because model changes must happen
		// inside an EMF transaction; the NoUndo type keeps this change out of the user's undo
		// history.
		IUndoableOperation operation = new NoUndoEMFOperation
			(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Update POU code")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				// populate the interface model and perform interaspect notification
				if (pou instanceof GlobalVariables)
				{
					// For global variables and type definitions the link is keyed by the link
					// type; for programs, at 398, it is keyed by the display name.
					EditorsIntegrationSetUp.populateInterfaceModelFromGlobalVars((GlobalVariables) pou, varsDoc);
					PlatformLinkNotifier.getInstance().notifyObjectsChanged
					(
						PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject()),
						Link.Domain.IEC1131,Collections.singletonList(new Link(null, pou.getLink().getType())
						)
					);
				}
				else if (pou instanceof TypeDefinitions)
				{
					EditorsIntegrationSetUp.populateInterfaceModelFromTypeDefinitions((TypeDefinitions) pou, varsDoc);
					PlatformLinkNotifier.getInstance().notifyObjectsChanged
					(
						PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject()),
						Link.Domain.IEC1131,Collections.singletonList(new Link(null, pou.getLink().getType())
						)
					);
				}
				else
				{
					EditorsIntegrationSetUp.populateInterfaceModelFromPOU((Program) pou, varsDoc, codeDoc);
					IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
					PlatformLinkNotifier.getInstance().notifyObjectsChanged
					(
						project,
						Link.Domain.IEC1131,Collections.singletonList(new Link(null, pou.getDisplayName())
						)
					);
				}
				
				// A failed save is reported as CANCEL_STATUS, which the caller below turns into
				// false.
				try
				{
					PlatformLogicPlugin.getProjectManager().save(null);
				}
				catch(Exception e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
					return Status.CANCEL_STATUS;
				}
				
				return Status.OK_STATUS;
			}	
		};
		
		try
		{
			IStatus operationStatus = operation.execute(null, null);
			
			// Only CANCEL_STATUS counts as failure, so any other status the operation returns is
			// treated as success.
			if(operationStatus != Status.CANCEL_STATUS)
			{
				return true;
			}
			
			return false;
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns the line number for the variable name in pou
	 * 
	 * @param pou
	 * @param name
	 * @return the line number where name is defined. Will be -1 if it is not found.
	 */
	public static int getLineNo(POU pou, String name)
	{
		_lastErrorMsg = "";
		
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		if(astNode != null)
		{
			ValidVariableVisitor visitor = new ValidVariableVisitor();
			astNode.apply(visitor);
			// Only PVariable and PExternalVariable entries are matched; any other kind of node is
			// skipped, so a name declared only in those other nodes gives -1.
			LinkedHashMap<TTkIdentifier, TextNode> vars = visitor.getValidVariables();
			
			for(TextNode textNode : vars.values())
			{
				if(textNode instanceof PVariable)
				{
					PVariable var = (PVariable) textNode;
					LinkedList<TTkIdentifier> names = var.getVarNames();
					
					// One declaration can list several names, for example "a, b : INT", so each
					// name is checked and all of them share the declaration's line.
					for (TTkIdentifier n : names)
					{
						if(n.getText().equalsIgnoreCase(name))
						{
							return var.getLine();
						}
					}
				}
				else if(textNode instanceof PExternalVariable)
				{
					PExternalVariable var = (PExternalVariable) textNode;
					TTkIdentifier n = var.getName();
					
					if(n.getText().equalsIgnoreCase(name))
					{
						return var.getLine();
					}
				}
			}
			
			return -1;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Returns the line number for the Type name.
	 * 
	 * @param pou
	 * @param name
	 * @return the line number where name is defined. Will be -1 if it is not found.
	 */
	public static int getLineNoForType(POU pou, String name)
	{
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		if (astNode != null)
		{
			// The getter is made new for each call, so its reset method is not needed here.
			TypeElementLineGetter lg = new TypeElementLineGetter(name);
			astNode.apply(lg);
			return lg.getLine();
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Returns the line number for a Type definition name. Removes one from the hidden line
	 * count.
	 */
	private static class TypeElementLineGetter extends DepthFirstAdapter
	{
		private int _line = -1;
		private String _name;
	
		public TypeElementLineGetter(String name)
		{
			_name = name;
		}
		
       public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
       {
    	   if(node.getSimpleType().getName() != null)
    	   {
    		   // Unlike the other searches, this one does not stop at the first hit: the last
    		   // match found in depth-first order sets the line.
    		   if(node.getSimpleType().getName().getText().equalsIgnoreCase(_name))
    		   {
    			   _line = node.getLine();
    		   }
    	   }
       }
       
       public void caseAArrayType(AArrayType node)
       {
    	   if(node.getName() != null)
    	   {
    		   if(node.getName().getText().equalsIgnoreCase(_name))
    		   {
    			   _line = node.getLine();
    		   }
    	   }
       }
       
       public int getLine()
       {
    	   // As the class comment says, one is taken off the stored line to account for a hidden
    	   // line, so a node on line 5 is reported as line 4; -1 still means not found.
    	   if(_line > -1)
    	   {
    		   return _line -1;
    	   }
    	   else
    	   {
    		   return -1;
    	   }
       }
       
       public void reset()
       {
    	   _line = -1;
       }
	}
	
	/**
	 * Returns the line number for the class start, for example: VAR
	 * 
	 * @param pou The POU to search
	 * @param name The name of the class to look for, for example: VAR or VAR_EXTERNAL
	 * @return the line number where name is defined. Will be -1 if it is not found.
	 */
	public static int getLineNoForClass(POU pou, String name)
	{
		_lastErrorMsg = "";
		
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		if (astNode != null)
		{
			FoldingVisitor visitor = new FoldingVisitor();
			astNode.apply(visitor);
			// Sections are searched in the order of the results set, and the first section of the
			// requested kind wins; section names are matched without case.
			Set<TextNode> varSections = visitor.getResults();

			for (TextNode varClass : varSections)
			{
				if (varClass instanceof AOrdinaryVariables)
				{
					if (name.equalsIgnoreCase("VAR"))
					{
						return varClass.getLine();
					}
				}
				else if (varClass instanceof AExternalVariables)
				{
					if (name.equalsIgnoreCase("VAR_EXTERNAL"))
					{
						return varClass.getLine();
					}
				}
				else if (varClass instanceof AInputVariables)
				{
					if (name.equalsIgnoreCase("VAR_INPUT"))
					{
						return varClass.getLine();
					}
				}
				else if (varClass instanceof AIOVariables)
				{
					if (name.equalsIgnoreCase("VAR_IN_OUT"))
					{
						return varClass.getLine();
					}
				}
				else if (varClass instanceof AOutputVariables)
				{
					if (name.equalsIgnoreCase("VAR_OUTPUT"))
					{
						return varClass.getLine();
					}
				}
				else if (varClass instanceof ATempVariables)
				{
					if (name.equalsIgnoreCase("VAR_TEMP"))
					{
						return varClass.getLine();
					}
				}
			}
		}
		
		return -1;
	}
}
