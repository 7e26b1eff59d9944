/*
 * Feeds the watch-list tree with three levels: the input list of watch lists with powerflow lists
 * skipped, each list's variables, and the watched-variable children of structured variables.
 * Parents are known only for variables, so the lists are the roots. hasChildren is derived from
 * getChildren, so both always agree.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the watch list view: the watch lists (input: the list of the project's watch lists,
 * powerflow lists left out), under each list its variables, under a variable of a structured type
 * its elements.
 */
public class WatchViewContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		// A new array is built on each call; an input that is not a list yields no roots at all.
		List<Object> lists = new ArrayList<Object>();
		if (inputElement instanceof List) {
			// The input is iterated over a copied array, so a change to the watch lists during the
			// loop does not disturb it.
			for (Object element : ((List<?>) inputElement).toArray()) {
				// Powerflow lists share the same model but are shown elsewhere, so they are never
				// roots here; non-WatchList elements of the input pass through.
				if (element instanceof WatchList && ((WatchList) element).isIsPowerflow()) {
					continue;
				}
				lists.add(element);
			}
		}
		return lists.toArray();
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof WatchList) {
			// A list's variables are returned in their stored order; any sorting is left to the
			// viewer's sorter.
			return ((WatchList) parentElement).getVariables().toArray();
		}
		if (parentElement instanceof WatchedVariable) {
			List<Object> children = new ArrayList<Object>();
			// Only children that are watched variables are shown; other model children of a
			// variable are dropped.
			for (PBaseObject child : ((WatchedVariable) parentElement).getChildren()) {
				if (child instanceof WatchedVariable) {
					children.add(child);
				}
			}
			return children.toArray();
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof WatchedVariable) {
			// The parent is the owning watch list for top-level variables, or the structured
			// variable for its elements.
			return ((WatchedVariable) element).getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Builds the full child array just to test it; for a variable this walks all its model
		// children.
		return getChildren(element).length > 0;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
