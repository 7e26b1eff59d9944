/*
 * Supplies one DeploymentNode per project to the project tree and refreshes it when that project's
 * deployment controller reports a change. getChildren(IPasProject) builds the node on first
 * request, caches it under the project's per-instance model id and registers this provider with
 * that project's controller. dispose(IPasProject) removes only the cache entry, so a later request
 * builds a new node and calls addListener again. The ITreeContentProvider methods return null or
 * false, so children are supplied only through getChildren(IPasProject).
 */
package com.dravera.pas.platform.deployment2.ui.projecttree;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.IDeploymentControllerListener;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.providers.IProjectTreeChildrenProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

public class DeploymentNodeContentProvider implements ITreeContentProvider, IDeploymentControllerListener, IProjectTreeChildrenProvider {

	/**
	 * Maps a project's per-instance model id to an immutable one-element collection holding its
	 * DeploymentNode.
	 */
	private Map<String, Collection<Object>> _childNodeMap = new HashMap<String, Collection<Object>>();
	
	public Object[] getChildren(Object node) {
		return null;
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object node) {
		return false;
	}

	public Object[] getElements(Object node) {
		return null;
	}

	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}
	
	public void deploymentControllerChanged(final DeploymentController dc, boolean modelChange) {
		// syncExec runs the refresh on the UI thread and blocks the notifying thread until it
		// finishes.
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				final CommonViewer cv = ProjectViewManager.getCommonViewer();
				Collection<Object> childNodes = _childNodeMap.get(dc.getPasProject().getModel().getIdUniquePerInstance());
				// Each cached collection holds exactly one node, so the first element is the
				// deployment node; a project with no cache entry gets no refresh.
				final Object depNode = childNodes != null && !childNodes.isEmpty() ? childNodes.iterator().next() : null;
				if (depNode != null && cv != null) { //only refresh deployment node if it already exists
					cv.refresh(depNode);
				}
			}
		});
	}

	public Collection<Object> getChildren(final IPasProject pasProject) {
		String projectId = pasProject.getModel().getIdUniquePerInstance();
		if (!_childNodeMap.containsKey(projectId)) {
			//add listener
			DeploymentController.getInstance(pasProject).addListener(this);
			DeploymentNode deploymentNode = new DeploymentNode(pasProject.getName());
			// The singleton collection cannot be modified, so callers cannot add or remove
			// children through the returned value.
			_childNodeMap.put(projectId, Collections.<Object>singleton(deploymentNode));
		}
		return _childNodeMap.get(projectId);
	}
	
	public void dispose(IPasProject pasProject) {
		String projectId = pasProject.getModel().getIdUniquePerInstance();
		_childNodeMap.remove(projectId);
	}
}
