/*
 * Adapts trees of ITreeViewerNode to a JFace tree viewer. The input gives the roots, and children,
 * parents and the has-children flag are delegated to the nodes. Any object that is not a node is
 * treated as a leaf with no parent.
 */
package com.dravera.pas.motion.common.logic.tree.provider;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies the nodes of a network tree, for example the result of comparing the project's
 * network with the network found online. The input is a collection of root nodes; every node is
 * an {@link ITreeViewerNode}.
 */
public class NetworkTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection<?>) {
			// A collection input supplies its elements in iteration order as the roots.
			return ((Collection<?>) inputElement).toArray();
		}
		if (inputElement instanceof ITreeViewerNode) {
			// A single node as input becomes the only root.
			return new Object[] { inputElement };
		}
		// Any other input, including null, shows an empty tree.
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ITreeViewerNode) {
			return ((ITreeViewerNode) parentElement).getChildrenObjectArray();
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof ITreeViewerNode) {
			return ((ITreeViewerNode) element).getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Objects that are not nodes never show an expand arrow.
		return element instanceof ITreeViewerNode && ((ITreeViewerNode) element).hasChildren();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
