/*
 * Feeds a tree viewer from a RemedyList input: the list's remedies form the top level, and any
 * other input yields no elements.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview.remedies;

import com.dravera.pas.diagnostic.model.RemedyList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The remedies of a remedy list, in their order; remedies have no children.
 */
public class RemedyTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof RemedyList) {
			return ((RemedyList) inputElement).getRemedies().toArray();
		}
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// Only a RemedyList has children, so a remedy yields none and the tree stays flat;
		// getParent returns null for every element.
		return getElements(parentElement);
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return element instanceof RemedyList && !((RemedyList) element).getRemedies().isEmpty();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
