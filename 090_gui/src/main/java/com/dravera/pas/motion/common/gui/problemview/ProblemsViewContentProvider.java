package com.dravera.pas.motion.common.gui.problemview;

import com.dravera.pas.motion.common.gui.problemview.menu.ProblemViewGroupMenuContributor;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for problems view
 */
public class ProblemsViewContentProvider implements ITreeContentProvider {

	/** Elements in model */
	private Map<Integer, List<IMarker>> _markers = new HashMap<Integer, List<IMarker>>();

	private final ProblemsView _problemsView;

	/**
	 * @param problemsView
	 */
	public ProblemsViewContentProvider(final ProblemsView problemsView) {
		_problemsView = problemsView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
	 * .lang.Object)
	 */
	public Object[] getElements(Object elements) {
		// Ungrouped mode shows markers flat; grouped mode shows one root per severity key built in
		// inputChanged.
		if (elements instanceof List) {
			if (_problemsView.currentGroup.equals(ProblemViewGroupMenuContributor.LABEL_GROUP_NONE)) {
				return ((List<?>) elements).toArray();
			} else {
				// Roots come from a HashMap, so the order of severity groups is not fixed.
				return _markers.keySet().toArray();
			}
		}
		return new Object[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.
	 * Object)
	 */
	public Object[] getChildren(Object element) {
		Object[] children = null;
		if (element instanceof Integer) {
			// Integer elements are always keys put into the map by inputChanged, so get does not
			// return null for them.
			return _markers.get(element).toArray();
		}
		return children;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object
	 * )
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof Integer) {
			// Severity groups always have children, since a key is only created together with its
			// first marker.
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// ignore
	}

	/**
	 * Handle the change of the input and put the list into a map. This map
	 * contains all markers grouped by their severity. This is for example used
	 * to group markers.
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		// The map is rebuilt from scratch on each new input, so stale groups from the previous
		// input never remain.
		_markers.clear();
		
		if (newInput == null) {
			return;
		}
		((List<IMarker>) newInput).stream().forEach(
			marker -> {
				// Markers without a severity fall into a group keyed -1, which the label provider
				// shows with no image and empty text.
				Integer severity = marker.getAttribute(IMarker.SEVERITY, -1);
				if (_markers.containsKey(severity)) {
					_markers.get(severity).add(marker);
				} else {
					LinkedList<IMarker> list = new LinkedList<IMarker>();
					list.add(marker);
					_markers.put(severity, list);
				}
			}
		);
	}
}
