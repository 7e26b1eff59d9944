/*
 * Feeds the outline tree viewer. An OutlineData input first refreshes its dynamic items and then
 * yields its single root item. Each OutlineItem yields its children list as an array.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.outline;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the safety card outline: the root item of the {@link OutlineData} and, below each
 * {@link OutlineItem}, its children.
 */
public class OutlineViewContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof OutlineData) {
			// each refresh of the outline brings its safety function and axis items up to date
			((OutlineData) inputElement).updateDynamicItems();
			return new Object[] { ((OutlineData) inputElement).getRoot() };
		}
		// Any other input is treated as a parent, so an OutlineItem given as input shows its
		// children and anything else shows nothing.
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof OutlineItem) {
			return ((OutlineItem) parentElement).getChildren().toArray();
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Checks the list itself instead of building an array, so the expand arrow appears only
		// for items with at least one child.
		return element instanceof OutlineItem && !((OutlineItem) element).getChildren().isEmpty();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
