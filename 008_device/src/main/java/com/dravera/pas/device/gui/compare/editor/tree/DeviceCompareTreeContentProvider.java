/*
 * Exposes the compare framework's diff tree to a JFace tree viewer and keeps no state of its own,
 * which is why dispose and inputChanged are empty.
 */
package com.dravera.pas.device.gui.compare.editor.tree;

import org.eclipse.compare.structuremergeviewer.IDiffContainer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content of a device compare tree: the differences found, the children of the compare
 * result first.
 */
public class DeviceCompareTreeContentProvider implements ITreeContentProvider {

	private static final Object[] NONE = new Object[0];

	@Override
	public Object[] getElements(Object inputElement) {
		// The input itself is never shown: its children are the top-level rows.
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// Leaves and unknown objects all get the same shared empty array.
		return parentElement instanceof IDiffContainer ? ((IDiffContainer) parentElement).getChildren() : NONE;
	}

	@Override
	public Object getParent(Object element) {
		return element instanceof IDiffElement ? ((IDiffElement) element).getParent() : null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Asks the container directly instead of counting getChildren, so no array is built just
		// for this check.
		return element instanceof IDiffContainer && ((IDiffContainer) element).hasChildren();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
