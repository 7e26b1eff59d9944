/*
 * Prunes the direct child nodes of a resource that have no children of their own, then stops the
 * walker from descending below the resource.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.Iterator;

public class TaskRemoveAction extends ATreeNodeAction {

	@Override
	public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {
		EWalkerControl returnValue = EWalkerControl.SKIP_CHILD_NODES;
		Iterator<TreeNode<InstanceTreeData>> iter = node.getNodes().iterator();
		TreeNode<InstanceTreeData> cNode;
		
		//Remove child nodes of the resource that have no children of their own
		while(iter.hasNext()) {
			cNode = iter.next();
			
			if(cNode.getNodes().size() == 0) {
				// Removal goes through the iterator so the loop over the same child list can
				// continue.
				iter.remove();
			}
		}
		
		return returnValue;
	}
}
