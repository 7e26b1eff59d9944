/*
 * Adds a drill-down compare action to the tree's context menu, but only when the status evaluator
 * reports a full compare. As the menu opens, the first selected DiffNode is checked. If both its
 * sides are device compare elements, that node is used directly. If either side is a model
 * reference, the parent chain is walked up to the node whose model reference holds the same model,
 * and that node is used if both its sides are device compare elements. When run, the action hands
 * the chosen node's left and right elements to the drill-down facilitator.
 */
package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import com.dravera.pas.device.gui.compare.editor.IStatusEvaluator;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement;
import com.dravera.pas.platform.gui.compare.CompareMessages;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

public class TreeMenuDrilldownListener implements IMenuListener 
{
	private final TreeViewer _treeviewer;
    private final DeviceCategoryDrillDownFacilitator _drilldownFacilitator;
    private final IStatusEvaluator _typeOfCompare;

    public TreeMenuDrilldownListener(TreeViewer treeViewer, DeviceCategoryDrillDownFacilitator drilldownFacilitator, IStatusEvaluator typeOfCompare) 
    {
        _treeviewer = treeViewer;
        _drilldownFacilitator = drilldownFacilitator;
        _typeOfCompare = typeOfCompare;
    }

    @Override
    public void menuAboutToShow(IMenuManager manager) 
    {
    	// When the compare is not a full compare, nothing is added and the menu shows no
    	// drill-down entry.
    	if(_typeOfCompare.evaluateIfFullCompare()) 
    	{
    		final IStructuredSelection selected = (IStructuredSelection) this._treeviewer.getSelection();
            // Only the first selected element is looked at, so further elements of a
            // multi-selection are ignored.
            if(selected.getFirstElement() != null && selected.getFirstElement() instanceof DiffNode) 
            {
                final Object first = selected.getFirstElement();
                final DiffNode selectedNode = (DiffNode) first;

                // left and right are device compare elements, so the operation can be used for the node directly
                if(selectedNode.getLeft() != null && selectedNode.getRight() != null
                        && selectedNode.getLeft() instanceof IDeviceCompareElement && selectedNode.getRight() instanceof IDeviceCompareElement) 
                {
                	addCompareMenu(manager,selectedNode);
                } 
                else if((selectedNode.getLeft() != null && selectedNode.getLeft() instanceof IModelReferenceCompareElement) ||
                        (selectedNode.getRight() != null && selectedNode.getRight() instanceof IModelReferenceCompareElement)) 
                {
                    // left or right is a model reference => take the comparable parent of the referenced model
                	 final EObject parentModel = selectedNode.getLeft() != null ? ((IModelReferenceCompareElement) selectedNode.getLeft()).getModel() : 
                		 ((IModelReferenceCompareElement) selectedNode.getRight()).getModel();                	 
                	 
                	 // The model is read from the left side when the left side is non-null, and
                	 // from the right side otherwise; the parent walk then looks for a node
                	 // holding that model.
                	 final DiffNode comparableParentNode = getParentModule(selectedNode, parentModel);

                     // A null result means the walk reached a node with both sides empty without
                     // finding a match.
                     if(comparableParentNode == null) 
                     {
                         // no parent found - no menu available
                         return;
                     }

                     //  if the parent is available and has compare elements menu could be created from it
                     if (comparableParentNode.getLeft() != null && comparableParentNode.getRight() != null
                             && comparableParentNode.getLeft() instanceof IDeviceCompareElement && comparableParentNode.getRight() instanceof IDeviceCompareElement) {

                     	addCompareMenu(manager,comparableParentNode);
                     }
                }
            }
    	}
       
    }

	/**
	 * Callers only pass nodes whose two sides are already known to be IDeviceCompareElement, so
	 * these casts hold. The entry is added only if both elements exist; otherwise the menu is left
	 * unchanged.
	 */
	private void addCompareMenu(IMenuManager manager, final DiffNode selectedNode) 
	{
		final IDeviceCompareElement leftNode = (IDeviceCompareElement) selectedNode.getLeft();
		final IDeviceCompareElement rightNode = (IDeviceCompareElement) selectedNode.getRight();
	         
		if(leftNode.exists() && rightNode.exists())
		{
			manager.add(new Action(CompareMessages.ProjectCompare_ActionName) 
			{
			     @Override
			     public void run() 
			     {
			         // The sides are read again from the node when the action runs, not taken from
			         // the locals captured when the menu opened.
			         _drilldownFacilitator.doDrillDown((IDeviceCompareElement) selectedNode.getLeft(),(IDeviceCompareElement) selectedNode.getRight());
			     } });
	     } 
	}

    /**
     * Recursive upward search. A parent matches when both its sides are model reference elements
     * and either side's model is the same object (compared with ==) as the given model.
     */
    private DiffNode getParentModule(final DiffNode selectedNode, final EObject parentModel) 
    {
        DiffNode parentDiffNode = (DiffNode) selectedNode.getParent();

        // parent is a model reference compare element, and it is a match for the given model. 
        if((parentDiffNode.getLeft() != null && parentDiffNode.getRight() != null) &&
                (parentDiffNode.getLeft() instanceof IModelReferenceCompareElement && parentDiffNode.getRight() instanceof IModelReferenceCompareElement) &&
                (((IModelReferenceCompareElement) parentDiffNode.getLeft()).getModel() == parentModel ||
                        ((IModelReferenceCompareElement) parentDiffNode.getRight()).getModel() == parentModel))
        {
            return parentDiffNode;
        }

        // A parent with both sides null is treated as the tree's root, which ends the search.
        if(parentDiffNode.getLeft() == null && parentDiffNode.getRight() == null) 
        {
            return null;    // top is reached
        }
        // otherwise continue upwards
        return getParentModule(parentDiffNode, parentModel);
    }
}
