/*
 * Adds the variable under an editor selection to the watch list. The public run picks a source for
 * the variable name, POU and AST node: the ladder selection when the active part is a split editor
 * with a ladder bottom editor and no action attributes were set, otherwise the TEXT and NODE
 * entries of the attribute map. The private run then derives watch links and rejects nodes with
 * errors, bad array indices or array positions of 10000 and above. On success it brings up the
 * watch list view and opens the add-variable dialog with those links, and every rejection shows an
 * error box before returning.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderNodeSelectionInfo;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LinkFromASTNodesUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class AddVariableFromEditor extends Action implements ILadderMenuExtension,IEditorAction
{
	/**
	 * Null until setActionAttributes is called; a non-null map makes run read the variable from it
	 * instead of from the ladder selection.
	 */
	private Map _actionAttributes=null;
	
	public static final String ID="com.dravera.pas.iec1131.debug.gui.variablewatch.actions.AddVariableFromEditor";
	
	public AddVariableFromEditor()
	{
		super(ResourceMessages.AddVariable_LABEL + ResourceMessages.DOTs_LABEL);
		this.setId(ID);
	}
	
	public Map getActionAttributes() 
	{
		return _actionAttributes;
	}
	
	public void run() 
	{    
		super.run();        
	
		POU pou = null;
		String name = null;
		TextNode node = null;

		IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		// The else branch also covers any other active part, so it relies on setActionAttributes
		// having supplied a map with TEXT and NODE entries.
		if(activePart instanceof SplitEditorMain && _actionAttributes == null)
		{
			SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
			if(sourceEditor.getBottomEditor() instanceof LadderEditor)
			{
				pou = sourceEditor.getPOU();
				LadderEditor ladEd = (LadderEditor)sourceEditor.getBottomEditor();
				LadderNodeSelectionInfo.LadderNodeInfo info = LadderNodeSelectionInfo.getSelectedLadderNodeInfo(ladEd, pou);
				// No ladder node is selected, so the error reports that nothing in this POU can be
				// watched.
				if(info == null) {
	                String errorMsg = NLS.bind(ResourceMessages.MSG_CantWatchNoReference, pou.getName());
	                GUIUtilities.showErrorBox("", errorMsg); //$NON-NLS-1$
	                return;
				}
				else {
					name = info.getName();
					node = info.getNode();
				}
			}
		}
		else {
			name = _actionAttributes.get("TEXT").toString();
			node = (TextNode)_actionAttributes.get("NODE");

			final Optional<IPasProject> iPasProject = Utilities.getIPasProjectForTextNode(node);
			
			// Without a project for the node no POU can be found, so the action ends silently.
			if(!iPasProject.isPresent()) {
				return;
			}
			
			pou = ProjectNavigation.getPOUfromNode(iPasProject.get().getModel(), node);
		}
		
		run(name, pou, node);
	}
	
	private void run(String name, POU pou, TextNode node) 
	{
		ArrayList<Link> iPaths = getVariableLinksToWatchFor(node,name);
        
		// Error checks run before the empty-links test, so a node with errors reports the error
		// message rather than the no-reference one; with null links only the node checks apply.
		if(pou == null || checkForErrors(node,name, iPaths))
		{
			return;
		}
		
        if(iPaths != null && (!(iPaths.isEmpty()))) 
        {		
	        try
	        {
	            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
	            
	            // The watch list view is shown before the dialog opens; if showView throws, the
	            // exception is logged and no dialog appears.
	            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
	            
	            AddVariableDialog _watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), iPaths,pasProject);
	            _watchDialog.open();
	        }
	        catch(PartInitException e)
	        {
	        	ExceptionLogger.logException(e);
	        	e.printStackTrace();
	        }
        }
        else if (iPaths == null || iPaths.isEmpty())
        {
            // The message names the POU found from the node's containing element, falling back to
            // the POU passed in when the getter finds no name.
            PElem pouElem= Utilities.getContainingElem(node);
            PouNameGetter pouNameGetter = new PouNameGetter();
            pouElem.apply(pouNameGetter);
            if (pouNameGetter.getName() != null) {
                String errorMsg = NLS.bind(ResourceMessages.MSG_CantWatchNoReference, pouNameGetter.getName());
                GUIUtilities.showErrorBox("", errorMsg); //$NON-NLS-1$
            }
            else
            {
                String errorMsg = NLS.bind(ResourceMessages.MSG_CantWatchNoReference, pou.getName());
                GUIUtilities.showErrorBox("", errorMsg); //$NON-NLS-1$
            }
            return;
        }
	}
	
	/**
	 * Declarations (plain or external variables) yield links only when the declaration is
	 * watchable, else null; every other node is handled as a variable reference.
	 */
	private ArrayList<Link> getVariableLinksToWatchFor(TextNode node,String name)
	{
	    /*In case of Variable*/
	    if ((node instanceof PVariable) || (node instanceof PExternalVariable)) {
    	    VarContextGetter vcGetter = new VarContextGetter();
    		node.apply(vcGetter);
    
    		if(DebugLogicUtilities.isWatchableVar(node)) {
    			return LinkFromASTNodesUtility.getLinksForVariable(node, name);
    		}
	    }
	    else /*In case of Variable Reference*/
	    {
	    	return getVariableReferenceLinksToWatch(node);
	    }
		
		return null;
	}

	/**
	 * A reference to an external variable is checked through its global declaration, whose errors
	 * are shown here and give null. Any other reference climbs to the containing variable
	 * reference, stopping at arrays, and yields links only when the variable it finds is
	 * watchable.
	 */
	private ArrayList<Link> getVariableReferenceLinksToWatch(TextNode node)
	{
        PExternalVariable extVarNode = Utilities.getExternalVarForExternalVarRef(node);
		
		if(extVarNode != null )
		{
			if(!checkForErrors(extVarNode.getGlobalDecl(),extVarNode.getName().getText())) {
				return LinkFromASTNodesUtility.getLinksForVarRef(node);
			}
		}
		else {
			PVariableReference parentNode=(PVariableReference)Utilities.reverseUpToContainingVarRefStopAtArray(node);
			if(parentNode != null)
			{
			    PVariableReference varNode = Utilities.findVarRefWithVariable(parentNode);
	            if((varNode.getVariable()!=null) && (DebugLogicUtilities.isWatchableVar(varNode.getVariable())))
	            {
	                return  LinkFromASTNodesUtility.getLinksForVarRef(node);
	            }
			}
		}
		
		return null;
	}
	
	/**
	 * Returns true after showing an error when the node is null or has an error-severity problem,
	 * or when its parent is an array variable reference with such an error or an
	 * index-out-of-bounds error; callers then just return.
	 */
	private boolean checkForErrors(TextNode node,String name)
	{
		if(node == null || Utilities.containsErrorOfSeverity(node, ErrorCodes.Severity.ERROR)) {
			showErrorDialog(name, ResourceMessages.MSG_VariableContainsError);
			return true;
		}
		
		if(node.parent() instanceof AArrayVariableReference)
		{
			if(Utilities.containsErrorOfSeverity((TextNode)node.parent(),ErrorCodes.Severity.ERROR)) {
				showErrorDialog(name, ResourceMessages.MSG_VariableContainsError);
				return true;
			}
			else {
				if(Utilities.hasErrorOfType((TextNode)node.parent(),ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS)) {
					showErrorDialog(name, ResourceMessages.MSG_VariableContainsError);
					return true;
				}
			}
		}
		
		return false;
	}
	
	private boolean checkForErrors(TextNode node,String name,ArrayList<Link> iPaths)
	{
		if(checkForErrors(node,name)) {
			return true;
		}
		
		return checkMaxElementExceeded(node,name, iPaths);
	}
	
	/**
	 * Each link with array elements is cut into prefixes ending at each array element. Each prefix
	 * is located in the instance tree of the POU containing the node, its type gives the array
	 * upper bounds, and the flattened index must stay below 10000. Prefixes not found in the tree
	 * are skipped.
	 */
	private boolean checkMaxElementExceeded(TextNode node,String name, ArrayList<Link> iPaths)
	{
		if( iPaths!= null && !iPaths.isEmpty()) 
		{
			for (Link link : iPaths) {
				TextNode containingPOU = Utilities.getContainingPOU(node);
				PouNameGetter png = new PouNameGetter();
				containingPOU.apply(png);
				if(link.countArrayElements() > 0) {
					List<Link> linksArray = splitLinkIntoArrayElement(link, png.getName());
					AstController astCtrlr = (AstController)node.getAstControllerFor();
					final IITNode itForPOU = astCtrlr.getDegeneratedInstanceTreeProxy().getITFor(containingPOU, false);
					ITVisitorNodeFinderBasedOnLink nodeByLinkGetter = new ITVisitorNodeFinderBasedOnLink();
					ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astCtrlr);
					for (Link linkElement : linksArray) {
						nodeByLinkGetter.reset(linkElement);
						itForPOU.apply(nodeByLinkGetter);
						IITNode foundNode = nodeByLinkGetter.getFoundNode();
						if(foundNode != null) {
							typeGetter.reset();
							foundNode.getASTNode().apply(typeGetter);
							IType tNode = typeGetter.getIType();
							ArrayList<BigInteger> uppers = DebugLogicUtilities.getArrayUpperRanges(tNode.getNode());
							// A found node whose type yields no upper bounds is reported as an
							// erroneous variable.
							if(uppers != null) {
								int position = DebugLogicUtilities.getFlattenedPositionFromArrayIndices(linkElement, uppers);
								if(position >= 10000){
		                    		// The out-of-range message names the instance of the element
		                    		// link with its last part removed.
		                    		showErrorDialog(linkElement.removeTail().getInstance(), ResourceMessages.MSG_VariableOutOFRange);
						    		return true;
						    	}	
							}
							else {
								showErrorDialog(name, ResourceMessages.MSG_VariableContainsError);
								return true;
							}
						}
					}
				}
			} 
		}	
		
		return false;
	}
	
	/**
	 * Builds links from the original domain, skipping elements until one whose type matches
	 * pouName ignoring case, and records a snapshot after every array element. For elements R,
	 * Main, arr[1], s, v[2] where only Main's type equals pouName, the result is
	 * domain+Main+arr[1] and domain+Main+arr[1]+s+v[2].
	 */
	private List<Link> splitLinkIntoArrayElement(Link link,String pouName) {
		List<Link> linksArray = new ArrayList<Link>();
		LinkBuilder lb = new LinkBuilder(link.getDomain());
		List<Link> elements = link.removeDomain().getElementsAsList();
		boolean containerAdded = false;
		for (Link element : elements) {
			if(element.getType().equalsIgnoreCase(pouName)) {
				lb.add(pouName, pouName);
				containerAdded = true;
			}
			else if(containerAdded) {
				lb.add(element);
			}
		
			if(element.isArrayElement()) {
				linksArray.add(lb.toLink());
			}
		}
	    return linksArray;
	}
	
	/**
	 * The name fills the message's first placeholder through NLS.bind.
	 */
	private void showErrorDialog(String name,String message)
	{
	    String errorMsg = NLS.bind(message, name);
        GUIUtilities.showErrorBox("", errorMsg); //$NON-NLS-1$
	}
	
	public void setActionAttributes(Map actionAttributes) 
	{
		_actionAttributes = actionAttributes;
	}

	
	/**
	 * The action itself is returned as its menu entry.
	 */
	public IAction getActionMenu() 
	{
		return this;
	}
}
