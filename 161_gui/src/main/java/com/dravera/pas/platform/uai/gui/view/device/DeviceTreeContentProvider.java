/*
 * Shows the input group's child groups as the roots, so the input itself is hidden, with each
 * group's child groups below it. A group with no list, and any non-group element, gives no
 * children.
 */
package com.dravera.pas.platform.uai.gui.view.device;

import com.dravera.pas.platform.uai.model.Group;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The device information tree: the devices (the child groups of the input) and, below each group,
 * its child groups (the answers of the commands that were run are among them).
 */
public class DeviceTreeContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof Group && ((Group) parentElement).getGroups() != null) {
			return ((Group) parentElement).getGroups().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof Group) {
			// The parent is the one stored on the group, as runCommand sets it on an answer.
			return ((Group) element).getParent();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
