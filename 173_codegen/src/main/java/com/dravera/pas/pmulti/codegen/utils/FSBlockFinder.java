/*
 * Decides whether a safe interface of a block instance ends up in a standard task. It descends the
 * instance tree depth-first to the first deployed leaf and reads the failsafe flag of that leaf's
 * task.
 */
package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import java.util.List;

/**
 * Finds failsafe parts of pmulti programs that run where they may not.
 */
public class FSBlockFinder {

	/**
	 * @param cgInterface an interface (ladder point) of a component block instance
	 * @return true if the interface is safe and the blocks of the component block instance run
	 *         in a standard task
	 */
	public boolean isSafeInterfaceInSTProg(CGInterface cgInterface) {
		if (cgInterface.getInterface() == null || cgInterface.getInterface().getSafetytype() != Safetytype.SAFE) {
			return false;
		}
		Task task = findDeployedTask(cgInterface.getTransientInstance().getBlock());
		// No deployed leaf gives no task and therefore false; only a task whose isIsFS is false
		// counts as standard.
		return task != null && !task.isIsFS();
	}

	/**
	 * @return the task of the first deployed block instance at or below the given one, or null
	 */
	private Task findDeployedTask(TBlockInstance instance) {
		if (instance == null) {
			return null;
		}
		List<TBlockInstance> children = MultiInstanceController.getInstance(instance.getProject())
				.findAllChildBlockInstances(instance);
		if (children == null || children.isEmpty()) {
			// A leaf decides by its own deployment; inner instances are never asked directly.
			return DeploymentUtils.isDeployed(instance) ? DeploymentUtils.getDeployedLeafTask(instance) : null;
		}
		for (TBlockInstance child : children) {
			// Children are tried in the controller's order and the first task found wins. For
			// children A (undeployed) and B (deployed to task T), T is returned and later children
			// are not visited.
			Task task = findDeployedTask(child);
			if (task != null) {
				return task;
			}
		}
		return null;
	}

}
