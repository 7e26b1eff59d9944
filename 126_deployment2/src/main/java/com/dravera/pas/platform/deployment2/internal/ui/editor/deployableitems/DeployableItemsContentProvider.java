/*
 * Supplies a JFace tree viewer with deployment nodes. The input must be a project: its root nodes
 * come from that project's DeploymentController, and each node's children and parent are read from
 * the node itself. inputChanged must run before getElements, because it stores the project that
 * getElements reads.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editor.deployableitems;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DeployableItemsContentProvider implements ITreeContentProvider{
	
	private IPasProject _project = null;
	private Viewer _viewer = null;


	@Override
	public void dispose() {
		
	}


	@Override
	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		// A non-project input, including null, clears _project, so later getElements calls return
		// null.
		_viewer = v;
		
		if(newInput instanceof IPasProject) {
			_project = (IPasProject) newInput;
		} else {
			_project = null;
		}
		
		// Refresh only once both a project and a viewer are known; clearing the input does not
		// trigger a refresh.
		if(_project != null && _viewer != null) {
			_viewer.refresh();
		}
		
	}


	@Override
	public Object[] getElements(Object inputElement) {
		Object[] elements= null;
		
		if(_project != null) {
			elements = DeploymentController.getInstance(_project).getDeploymentRootNodes();
		}
		
		return elements;
	}


	@Override
	public Object[] getChildren(Object parentElement) {
		
		// Always returns an array, empty for non-node elements or null child arrays, so
		// hasChildren can read its length without a null check.
		List<Object> children = new ArrayList<Object>();
		
		if(parentElement instanceof IDeploymentNode) {
			IDeploymentNode[] nodes = ((IDeploymentNode) parentElement).getChildren();
			
			if(nodes != null) {
				// add every child
				for(IDeploymentNode node : nodes) {
					children.add(node);
				}
			}

		}
		
		return children.toArray();
	}


	@Override
	public Object getParent(Object element) {
		Object parent = null;
		
		if(element instanceof IDeploymentNode) {
			parent = ((IDeploymentNode)element).getParent();
		}
		
		return parent;
	}


	@Override
	public boolean hasChildren(Object element) {
		// Builds the full child array just to test for at least one child.
		if(getChildren(element).length > 0) {
			return true;
		} else{
			return false;
		}
	}

}
