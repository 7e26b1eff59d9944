/*
 * A two-level tree: getElements turns the input collection into the top rows, each
 * IProjectSizeInformation lists its data map entries as children, and the entries are leaves. The
 * provider keeps no state, so dispose and inputChanged have nothing to do.
 */
package com.dravera.pas.platform.gui.projectsizes.views;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;

import java.util.Collection;
import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the project sizes view: the input is the list of size informations, one node per
 * provider, and each node has one child per counted item, given as the map entry of name and
 * value.
 */
public class ProjectSizesContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection<?>) {
			return ((Collection<?>) inputElement).toArray();
		}
		// Any input that is not a collection gives an empty tree.
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IProjectSizeInformation) {
			Map<String, Object> data = ((IProjectSizeInformation) parentElement).getData();
			if (data != null) {
				// The children follow the map's iteration order; a null map gives no children.
				return data.entrySet().toArray();
			}
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		// Always null, so the viewer cannot find a node's parent through this provider.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof IProjectSizeInformation) {
			Map<String, Object> data = ((IProjectSizeInformation) element).getData();
			return data != null && !data.isEmpty();
		}
		return false;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
