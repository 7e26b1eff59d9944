/*
 * Keeps the results tree in two maps, a child set per parent and a parent per child, and replaces
 * both whenever the viewer gets a new input. elementsChanged turns each match into a node and lets
 * the extension manager's handlers link it and its ancestors through insertChildIntoTree. Any node
 * still without a parent is then linked under the root, and the viewer is refreshed. The viewer
 * reads the tree back through getElements, getChildren and getParent, and all map access holds
 * this provider's lock.
 */
package com.dravera.pas.platform.gui.internal.search;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.search.ui.text.Match;

/**
 * Builds the tree of the search results. Each match is handed to the domain handlers of the text
 * search, which place its search information and the nodes above it (for example project, folder
 * and object) through {@link ITreeStructureModifier}. A search information that no handler places
 * is shown at the top of the tree. The input of the viewer is the search result; its top nodes are
 * the nodes that were never given a parent.
 */
public class PasDelegatingSearchTreeContentProvider implements ITreeContentProvider, ITreeStructureModifier {

	private static final Object[] EMPTY_ARRAY = new Object[0];

	private final AbstractTreeViewer viewer;

	private Object root;

	/**
	 * LinkedHashSet values keep children in insertion order and drop duplicates, so linking the
	 * same pair twice changes nothing.
	 */
	private Map<Object, Set<Object>> childrenMap = new HashMap<Object, Set<Object>>();

	private Map<Object, Object> parentMap = new HashMap<Object, Object>();

	public PasDelegatingSearchTreeContentProvider(AbstractTreeViewer viewer) {
		this.viewer = viewer;
	}

	public synchronized Object[] getElements(Object inputElement) {
		// The top nodes are the children stored under the viewer input, which inputChanged
		// recorded as the root.
		return getChildren(inputElement);
	}

	public synchronized Object[] getChildren(Object parentElement) {
		Set<Object> children = childrenMap.get(parentElement);
		return children == null ? EMPTY_ARRAY : children.toArray();
	}

	public synchronized Object getParent(Object element) {
		Object parent = parentMap.get(element);
		// Top nodes report no parent, because the root is the viewer input and not a visible node.
		return parent == root ? null : parent;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public synchronized void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		root = newInput;
		// Fresh maps are created here, so a new input starts from an empty tree.
		childrenMap = new HashMap<Object, Set<Object>>();
		parentMap = new HashMap<Object, Object>();
	}

	public synchronized void dispose() {
		childrenMap.clear();
		parentMap.clear();
	}

	/**
	 * Adds the nodes of the given matches to the tree and refreshes the viewer.
	 * 
	 * @param updatedElements the new matches of the search result
	 */
	public void elementsChanged(Object[] updatedElements) {
		// Before any input arrives there is no root to hang nodes under, so the matches are
		// dropped.
		if (root == null) {
			return;
		}
		for (Object element : updatedElements) {
			Object node = element;
			// Platform matches are shown by their search information and other matches by their
			// element; anything else is used as it is.
			if (element instanceof PasSearchMatch) {
				node = ((PasSearchMatch) element).getSearchInformation();
			} else if (element instanceof Match) {
				node = ((Match) element).getElement();
			}
			// The handlers call back into insertChildIntoTree during this call. It runs outside
			// this provider's lock; the callback takes the lock itself.
			TextSearchExtManager.getInstance().insertChild(node, this);
			synchronized (this) {
				// A node that no handler placed becomes a top node.
				if (!parentMap.containsKey(node)) {
					link(root, node);
				}
			}
		}
		// With no viewer, or a missing or disposed control, only the maps change.
		if (viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed()) {
			viewer.refresh();
		}
	}

	public synchronized void insertChildIntoTree(Object parent, Object child) {
		if (child == null) {
			return;
		}
		// A null parent or the root means top level. A parent already recorded is kept, so this
		// branch never moves a node up.
		if (parent == null || parent == root) {
			if (!parentMap.containsKey(child)) {
				link(root, child);
			}
			return;
		}
		Object oldParent = parentMap.get(child);
		if (oldParent != null && oldParent != parent) {
			// A node first shown at the top moves below the parent it is given now.
			Set<Object> siblings = childrenMap.get(oldParent);
			if (siblings != null) {
				siblings.remove(child);
			}
		}
		// link overwrites the parent entry, so the child always ends with exactly one parent.
		link(parent, child);
		// A parent that has no parent of its own yet stands at the top until it gets one.
		if (!parentMap.containsKey(parent)) {
			link(root, parent);
		}
	}

	/**
	 * Creates the child set on first use and records the parent. Callers must already hold the
	 * lock.
	 */
	private void link(Object parent, Object child) {
		Set<Object> children = childrenMap.get(parent);
		if (children == null) {
			children = new LinkedHashSet<Object>();
			childrenMap.put(parent, children);
		}
		children.add(child);
		parentMap.put(child, parent);
	}
}
