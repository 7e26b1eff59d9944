/*
 * Decides whether the sync-POU action can run for a single selected call symbol in the ladder
 * editor, and builds the request that triggers it. Enablement needs an allowed, unprotected
 * program and exactly one selected call symbol. When an AST controller is found, the symbol's type
 * must not be a known function (for named call symbols) or a known user-defined type (for the
 * others). Interfaces for the called POU must then generate successfully, and SyncPouInterface
 * must accept them together with the call's parameter-to-value lists.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.ld.logicUtil.InterfaceGenerator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.ld.syncpou.SyncPouInterface;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This Action is responsible for synchronizing the call and the called POU.
 * That Action requires an Callsymbol and an Program to enable.
 */
public class LadderSyncPOUAction extends AbstractModelChangeAction 
{

	public LadderSyncPOUAction(IWorkbenchPart part) 
	{
		// The part must be a LadderEditor, or this cast throws a ClassCastException.
		super(part);
		this._ladderEditor = (LadderEditor) part;
		setId(ID);
		setText(ResourceMessages.QUICKFIX_LadderAction_Sync_POU);
	}
	
	/**
	 * Checks whether the action is enabled for the current selection
	 */
	@SuppressWarnings({ "rawtypes", "deprecation" })
	public boolean calculateEnabled()
	{
	        // The editor's POU is cast to Program for the protection check.
	        if ( !LadderUtility.isAllowed(_ladderEditor.getPou()) 
	        		|| LadderUtility.isProtected((Program)_ladderEditor.getPou())) 
	        {return false;}
	        
	        // The selection is read from the editor's graphical viewer; zero or several selected
	        // parts disable the action.
	        List selectedParts = ((GraphicalViewer)_ladderEditor.getSelectionProvider()).getSelectedEditParts();
	        
			if (selectedParts.size() > 1 || selectedParts.isEmpty()) 
			{return false;}

			if (selectedParts.get(0) instanceof LadderNodeEditPart) 
			{
				LadderNodeEditPart editPart = (LadderNodeEditPart) selectedParts.get(0);
				if (editPart.getModel().getModel() instanceof CallSymbol)
				{
					CallSymbol callSymbolNode = (CallSymbol) editPart.getModel().getModel();
					AstController astCtrler = AccessHalUtility.getInstance().getAstControllerForPOU(_ladderEditor.getPou());
					
					// If no AST controller is found, the function and user-defined type checks are
					// skipped.
					if(astCtrler != null)
					{
						if(callSymbolNode instanceof NamedCallSymbol)
						{
							// Type names are upper-cased before the lookup. A named call symbol
							// whose type is a function definition disables the action, as does any
							// other call symbol whose type is a user-defined type.
							if(astCtrler.getFuncCollectorProxy().getAllFunctionDefinitions().containsKey(callSymbolNode.getType().getName().toUpperCase()))
								return false;
						}
						else
						{
							if(astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().containsKey(callSymbolNode.getType().getName().toUpperCase()))
								return false;
						}
						
					}
					
					IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(callSymbolNode);
					// If generatePOUInterfaces returns false, the action stays disabled.
					InterfaceGenerator ig = new InterfaceGenerator(callSymbolNode.getType().getName(), project, false);
				
					if (ig.generatePOUInterfaces())
					{
						// The two lists are built with the flag set to true and to false. The
						// second list is passed to canEnable as the output list.
						ArrayList<HashMap<String, String>> interfaceList = LadderModelUtils.createCallSymbolParameterToValueList(callSymbolNode, true);
						ArrayList<HashMap<String, String>> outInterfaceList = LadderModelUtils.createCallSymbolParameterToValueList(callSymbolNode, false);
						SyncPouInterface syncUtils = new SyncPouInterface();
						if (syncUtils.canEnable(project, ig, callSymbolNode, interfaceList, outInterfaceList)) 
							{return true;}
					}
				}
			}
			return false;
	}

	@Override
	public Request createRequest()
	{
		// The request carries only its type string and no extended data.
		Request req =  new Request();
		req.setType(REQUEST_TYPE_SYNC_POU_INTERFACE);
		return req;
	}
	
	public static final String ID = "ladder.sync.pou.interface.action";
	public static final String REQUEST_TYPE_SYNC_POU_INTERFACE ="SyncPOUInterface";
	private LadderEditor _ladderEditor;
}
