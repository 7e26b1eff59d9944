/*
 * Supplies the tree of the deployment targets section. The project given as viewer input is stored
 * and used to ask the deployment controller for the top-level targets. Below each target the tree
 * shows its resources, then their tasks, then the deployed nodes of each task and those nodes'
 * children. getParent walks the same levels upward so the viewer can reveal nested nodes.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This content provider delivers the input for the viewer in the {@link DeploymentTargetSection}: the
 * deployment targets of the project, their resources, tasks and deployed nodes, as provided by the
 * {@link DeploymentController}.
 */
public class DeploymentTargetContentProvider implements ITreeContentProvider {

	/**
	 * Set by inputChanged and null for any input that is not a project; getElements depends on it.
	 */
	private IPasProject _project;

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput instanceof IPasProject) {
			_project = (IPasProject) newInput;
		} else {
			// Resetting to null keeps the provider from serving an earlier project after the input
			// changes.
			_project = null;
		}

	}

	/**
	 * Returns the deployment targets of the project.
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		List<Object> elements = new ArrayList<Object>();
		elements.addAll(DeploymentController.getInstance(_project).getDeploymentTargets(true));
		return elements.toArray();
	}

	/**
	 * Both: deployed nodes as well as the resources of a target and the tasks of a resource.
	 */
	@Override
	public Object[] getChildren(Object parent) {

		List<Object> children = new ArrayList<Object>();

		if (parent instanceof Task) {
			for (DeployedNode node : ((Task) parent).getDeployedNodes()) {
				children.add(node);
			}
		} else if (parent instanceof DeployedNode) {
			for (IDeploymentNode child : ((DeployedNode) parent).getChildren()) {
				children.add(child);
			}
		} else if (parent instanceof AbstractDeploymentTarget) {
			AbstractDeploymentTarget target = (AbstractDeploymentTarget) parent;
			// A target has two resource slots, selected by the boolean, and each is shown only
			// when present; a target with neither has no children.
			if (target.getResource(true) != null) {
				children.add(target.getResource(true));
			}
			if (target.getResource(false) != null) {
				children.add(target.getResource(false));
			}
		} else if (parent instanceof PLCResource) {
			children.addAll(((PLCResource) parent).getTasks());
		}

		return children.toArray();

	}

	@Override
	public Object getParent(Object element) {
		Object parent = null;
		if (element instanceof DeployedNode) {
			// A node nested under another deployed node reports that node as its parent. Top-level
			// nodes have none and fall back to their task, which mirrors getChildren for Task.
			parent = ((DeployedNode) element).getParent();
			if (parent == null) {
				parent = ((DeployedNode) element).getTask();
			}
		} else if (element instanceof Task) {
			Task task = (Task) element;
			// The task's boolean flag chooses which of the device's two resources is its parent,
			// matching the two slots listed in getChildren.
			return task.getDevice().getResource(task.isIsFS());
		} else if (element instanceof PLCResource) {
			return ((PLCResource) element).getDevice();
		}
		return parent;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Builds the whole child list just to test whether it is empty, so it costs as much as
		// getChildren.
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}

}
