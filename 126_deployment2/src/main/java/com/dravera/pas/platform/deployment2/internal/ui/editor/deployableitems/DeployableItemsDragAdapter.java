/*
 * Starts a drag from the deployable items tree. The current selection is reduced to
 * DeployableItemNodes and checked with validateInitialDeploymentSelection. Valid nodes are placed
 * in the shared LocalSelectionTransfer for drop targets. An invalid selection shows an error on
 * the page and puts null in the transfer instead. A disabled section cancels the drag outright.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deployableitems;

import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;

public class DeployableItemsDragAdapter extends ViewerDragAdapter {

	private DeployableItemsSection _section;

	public DeployableItemsDragAdapter(Viewer viewer, DeployableItemsSection page) {
		super(viewer);
		_section = page;
	}
	
	@Override
	public void dragFinished(DragSourceEvent event) {
	 	super.dragFinished(event);

	}
	
	@Override
	public void dragStart(DragSourceEvent event) {
		// The superclass runs first, and its result can then be vetoed below.
		super.dragStart(event);

		// Ignore disabled dragging
		if(!_section.isEnabled())
		{
			// Setting doit to false cancels the drag before any selection is written to the
			// transfer.
			event.doit = false;
			return;
		}
		// Stores the selection in the LocalSelectionTransfer class for 
		// use by drop targets on the other side of widget
		IStructuredSelection selection = (IStructuredSelection)_section.getViewer().getSelection();
		
		// Get a unique list of all DeploymentNodes
		DeployableItemNode[] selectedNodes = (DeployableItemNode[])NodeUtils.getSelectedDeploymentNodes(selection, DeployableItemNode.class);
		
		String message;
		if((message = validateInitialDeploymentSelection(selectedNodes)) != null)
		{
			//Invalid selection: show the error and transfer nothing
			_section.getPage().setFeedbackMessage(message, IMessageProvider.ERROR);
			// Clearing the transfer means a drop target that still receives the drag finds no
			// nodes to accept.
			LocalSelectionTransfer.getTransfer().setSelection(null);
    		
    	}
    	else
    	{
    		LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(selectedNodes));
    	}
	}

	

	/**
	 * Returns null when the selection may be dragged, otherwise the first error message found.
	 * Checks run in this order: empty selection, then per node not deployable, then per node
	 * disabled, then parent and child both selected. For example, with [A, B] where A is
	 * deployable and B is a disabled DeployableItemNode, the disabled-items message is returned
	 * and the parent/child check is never reached.
	 */
	public static String validateInitialDeploymentSelection(IDeploymentNode[] selectedNodes)
	{	
		// An empty or null selection reports the same message as a non-deployable item.
		if(selectedNodes == null || selectedNodes.length == 0)
		{
			return Messages.DeployableItems_SELECTION_HAS_NON_DEPLOYABLE_ITEMS_ERROR;
		}
			
		for(IDeploymentNode node : selectedNodes)
		{
			if(!node.isDeployable())
			{
				return Messages.DeployableItems_SELECTION_HAS_NON_DEPLOYABLE_ITEMS_ERROR;
			}
			
			//Disable dragging if disabled deployment
			if(node instanceof DeployableItemNode)
			{
				DeployableItemNode dNode = (DeployableItemNode)node;
				if(dNode.isDisabled())
				{
					return Messages.DeployableItems_SELECTION_HAS_DISABLED_ITEMS_ERROR;
				}
			}
			
		}
		
		//prevent selections with both parents and children from being dragged
		if(NodeUtils.doesSelectionHaveParentAndChild(selectedNodes))
		{
			return Messages.DeployableItems_SELECTION_HAD_CHILDREN_AND_PARENTS_ERROR;
		}
		return null;
	}


}
