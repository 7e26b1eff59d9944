/*
 * Collects the block instances deployed in a pmulti project. It walks every task of the project's
 * deployment controller, takes each task's deployed leaves, and keeps those whose inner node is a
 * pmulti deployment node holding a typed block instance. A block instance deployed to several
 * tasks is returned once, in the place where it was first found.
 */
package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.NodeUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.deployment2.PasMultiDeploymentNode;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Deployment queries of pmulti projects.
 */
public class PMultiDeploymentUtils {

	private PMultiDeploymentUtils() {
	}

	/**
	 * @param project the project
	 * @return the block instances deployed to a task of the project (the typed leaves of the deployed
	 *         pmulti trees), each once
	 */
	public static List<TBlockInstance> getDeployedBlockInstances(IPasProject project) {
		// The linked set removes duplicates across tasks and keeps the order in which each
		// instance was first seen.
		Set<TBlockInstance> blocks = new LinkedHashSet<TBlockInstance>();
		DeploymentController dc = DeploymentController.getInstance(project);
		for (Task task : dc.getAllTasks()) {
			// Only leaves are looked at; inner nodes of the deployed trees are skipped.
			for (DeployedNode node : NodeUtils.collectAllLeaves(task.getDeployedNodes())) {
				// Leaves from other kinds of deployment are skipped.
				if (node.getInnerNode() instanceof PasMultiDeploymentNode) {
					Object domainObject = ((PasMultiDeploymentNode) node.getInnerNode()).getDomainObject();
					// a page's input and output variables are blocks of no type: only typed blocks count
					if (domainObject instanceof TBlockInstance && (((TBlockInstance) domainObject).getAbstractBlock() == null
							|| ((TBlockInstance) domainObject).getAbstractBlock().getTypeId() != null)) {
						// An instance with no abstract block is kept too; only a block with a null
						// type id is dropped.
						blocks.add((TBlockInstance) domainObject);
					}
				}
			}
		}
		// A new list is returned, so changing it does not touch the deployment.
		return new ArrayList<TBlockInstance>(blocks);
	}

}
