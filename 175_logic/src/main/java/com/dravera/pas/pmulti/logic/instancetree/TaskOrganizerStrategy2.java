/*
 * Builds the pmulti tree for a deployment task. It walks the task's deployed nodes depth-first and
 * puts the instance tree of each pmulti block instance it finds under a fresh pmulti root, in the
 * order the nodes are met.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.logic.deployment2.PasMultiDeploymentNode;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;

/**
 * The pmulti block instances deployed to a task, each with its instance tree, under the pmulti
 * root.
 */
public class TaskOrganizerStrategy2 implements IInstanceTreeOrganizerStrategy<Task> {

	private final Task _task;

	public TaskOrganizerStrategy2(Task task) {
		_task = task;
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
		IPlatformInstanceTreeNode root = new ProjectOrganizerStrategy().createMultiRoot();
		addDeployedInstances(root, _task.getDeployedNodes());
		return root;
	}

	/**
	 * Adds the topmost pmulti block instances among the deployed nodes (those below them are in
	 * their instance trees).
	 */
	private void addDeployedInstances(IPlatformInstanceTreeNode root, DeployedNode[] nodes) {
		// A null array, whether from the task or from a node's children, adds nothing.
		if (nodes == null) {
			return;
		}
		for (DeployedNode node : nodes) {
			// Once a pmulti block instance is found, the walk stops on that branch; only other
			// nodes are descended into. For example, a non-pmulti node holding two block instances
			// contributes both, each once.
			if (node.getInnerNode() instanceof PasMultiDeploymentNode
					&& ((PasMultiDeploymentNode) node.getInnerNode()).getDomainObject() instanceof TBlockInstance) {
				TBlockInstance instance = (TBlockInstance) ((PasMultiDeploymentNode) node.getInnerNode()).getDomainObject();
				root.addChild(MultiInstanceTreeHelper.getInstanceTree(instance));
			} else {
				addDeployedInstances(root, node.getChildren());
			}
		}
	}

}
