/*
 * Instance-tree action that adds an IEC 1131 instance node to the watch list. canAddToWatchList
 * screens nodes, and addToWatchList brings up the watch list view, builds the links to watch and
 * opens the add-variable dialog for the project owning the node. A stale node has its links
 * rebuilt from its AST node, while a current node contributes just its own link.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.utils.LinkFromASTNodesUtility;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.treeview.actions.InstanceTreeActionsAdapter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * handles operations on instance tree objects
 *
 */
public class AddVariableFromInstanceTree extends InstanceTreeActionsAdapter 
{
	public void addToWatchList(IPlatformInstanceTreeNode node) {
		if (! (node instanceof IEC1131InstanceTreeNode))
			return;
		
		IEC1131InstanceTreeNode iec1131node = (IEC1131InstanceTreeNode)node;
		
		// Nodes of other types or without a link are ignored without a message.
		if (iec1131node.getLink() == null)
			return;
		
		try {
			// A failure to open the watch list view is logged and rethrown unchecked, so no dialog
			// opens.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
		}
		catch(PartInitException e ) {
    	    ExceptionLogger.logException(e);
    	    throw new RuntimeException(e);
		}
				
		ArrayList<Link> links = new ArrayList<Link>();
		
		TextNode astNode = ((IEC1131InstanceTreeNode)node).getAstNodeFor(true);
		
		if(((IEC1131InstanceTreeNode)node).isNodeStale())
		{
			links = LinkFromASTNodesUtility.getLinksForVariable(astNode, node.getName());
			// A stale node that no longer yields any link is reported as invalid instead of
			// opening the dialog.
			if(links.isEmpty())
			{
		        String errorMsg = NLS.bind(ResourceMessages.MSG_CantAddInvalidVariable, iec1131node.getName());
	        	GUIUtilities.showErrorBox("", errorMsg); //$NON-NLS-1$
	        	return;				
			}
		}
		else
		{
			links.add(node.getLink());
		}
		
		final IPasProject project= getProjectForNode(node);
        AddVariableDialog _watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(), links,project);
        _watchDialog.open();
	}
	
	/**
	 * Walks up parents until a node's AST node has an id, then takes that AST node's project. Each
	 * ancestor visited must be an IEC 1131 node, and Optional.get throws if no project is found.
	 * Other node types give null.
	 */
	private IPasProject getProjectForNode(final IPlatformInstanceTreeNode node) {
		IPlatformInstanceTreeNode temp = null;
		if (node instanceof IEC1131InstanceTreeNode) {
			TextNode astNode = ((IEC1131InstanceTreeNode)node).getAstNodeFor(true);
			String id = astNode.getId();
			temp = node;
			/*walk up the tree until a node with an id is found*/
			while (id == null) {
				temp = temp.getParent();
				id = ((IEC1131InstanceTreeNode)temp).getAstNodeFor(true).getId();
			}
			return Utilities.getIPasProjectForTextNode(((IEC1131InstanceTreeNode)temp).getAstNodeFor(true)).get();
		}
		
		return null;
	}

	@Override
	public boolean canAddToWatchList(IPlatformInstanceTreeNode node) {
		// Array group nodes, nodes with no link and compound links are rejected before the
		// watchability check.
		if (!(node instanceof IEC1131InstanceTreeNode) ||  
				(node instanceof IEC1131ArrayGroupTreeNode) ||
				node.getLink() == null ||
				node.getLink().isCompound()) {
			return false;
		}
		
		// Remaining single, non-array-group links are accepted only if the node is watchable.
		return DebugLogicUtilities.isWatchableNode(node);
	}
}
