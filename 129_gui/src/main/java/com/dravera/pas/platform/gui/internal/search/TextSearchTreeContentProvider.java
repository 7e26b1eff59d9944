/*
 * Builds a search-result tree for a JFace tree viewer from a parent-to-children map. A
 * TextSearchResults input resets the map. elementsChanged then inserts each element by walking its
 * resource parents up to the project, adding each missing link to both map and viewer, and hanging
 * the topmost element under the result object. Children are told apart by the id
 * TextSearchExtManager gives.
 */
package com.dravera.pas.platform.gui.internal.search;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.search.ui.text.AbstractTextSearchResult;

public class TextSearchTreeContentProvider implements ITreeContentProvider {

	private static final Object[] EMPTY_ARRAY = new Object[0];

	private AbstractTextSearchResult fResult;
	private AbstractTreeViewer fTreeViewer;
	/**
	 * Keys are parent elements or the result object; inputChanged must create this map before any
	 * lookup.
	 */
	private Map<Object, Set<Object>> fChildrenMap;

	public TextSearchTreeContentProvider(AbstractTreeViewer viewer) {
		this.fTreeViewer = viewer;
	}

	public Object[] getChildren(Object parentElement) {

		Set<Object> children = fChildrenMap.get(parentElement);
		return (children == null) ? EMPTY_ARRAY : children.toArray();
	}

	public Object getParent(Object element) {
		// Projects count as roots, so the upward walk in insert stops there and the project goes
		// under fResult.
		return (element instanceof IResource && !(element instanceof IProject)) ? ((IResource) element).getParent()
				: null;
	}

	public boolean hasChildren(Object element) {
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;

	}

	public Object[] getElements(Object inputElement) {

		return getChildren(inputElement);
	}

	public void dispose() {
		// Nothing to do
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput instanceof TextSearchResults)
			initialize((TextSearchResults) newInput);
	}

	public void elementsChanged(Object[] updatedElements) {

		for (int i = 0; i < updatedElements.length; i++) {

			insert(updatedElements[i], true);
		}

	}

	public AbstractTextSearchResult getResults() {
		return fResult;
	}

	synchronized private void initialize(AbstractTextSearchResult result) {
		this.fResult = result;
		this.fChildrenMap = new HashMap<Object, Set<Object>>();
	}

	private void insert(Object child, boolean refreshViewer) {
		Object parent = getParent(child);
		// Climbs while new links are made; once a parent already holds the child by id, the rest
		// of the chain exists, so that parent is only refreshed.
		while (parent != null) {
			if (insertChild(parent, child)) {
				if (refreshViewer) {
					fTreeViewer.add(parent, child);
				}
				child = parent;
				parent = getParent(child);
			} else {
				if (refreshViewer) {
					fTreeViewer.refresh(parent);
				}
				return;
			}
		}

		// The topmost element reached becomes a root child of the result.
		if (insertChild(fResult, child)) {
			if (refreshViewer) {
				fTreeViewer.add(fResult, child);
			}
		}
	}

	private boolean insertChild(Object parent, Object child) {
		boolean result = false;
		Set<Object> children = fChildrenMap.get(parent);
		if (children == null) {
			children = new HashSet<Object>();
			fChildrenMap.put(parent, children);
		}
		// A matching id means false, which insert reads as "chain already present".
		if (!contains(children, child)) {
			result = children.add(child);
		}
		return result;
	}

	private boolean contains(Set<?> children, Object object) {
		boolean result = false;
		String objectId = getId(object);
		// Objects without an id are never matched by id and rely on set equality alone.
		if (objectId != null) {
			for (Iterator<?> iterator = children.iterator(); iterator.hasNext();) {
				Object child = iterator.next();
				String childId = getId(child);
				if (childId != null && childId.equals(objectId)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	private String getId(Object object) {

		return TextSearchExtManager.getInstance().getId(object);
	}

}
