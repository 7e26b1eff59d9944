/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The markers of a marker view: it reads the markers of the view's types from the workspace,
 * keeps those that the view's filters select, sorts them with the view's category comparator,
 * cuts them to the view's limit and, while a category field is set, groups them into categories.
 */
public class MarkerAdapter {

	private final MarkerView view;

	private volatile MarkerList currentMarkers = new MarkerList();

	private volatile MarkerCategory[] categories;

	private volatile int totalCount;

	MarkerAdapter(MarkerView view) {
		this.view = view;
	}

	/**
	 * The comparator that orders and groups the markers of the view.
	 */
	public CategoryComparator getCategorySorter() {
		return view.getCategorySorter();
	}

	/**
	 * The markers shown, after filtering and limiting.
	 */
	public MarkerList getCurrentMarkers() {
		return currentMarkers;
	}

	/**
	 * The number of markers of the view's types before filtering.
	 */
	public int getTotalMarkerCount() {
		return totalCount;
	}

	/**
	 * The categories, or null while the markers are not grouped.
	 */
	public MarkerCategory[] getCategories() {
		return categories;
	}

	public boolean isShowingHierarchy() {
		return categories != null;
	}

	/**
	 * The top level nodes of the view: the categories, or the markers when not grouped.
	 */
	public Object[] getElements() {
		MarkerCategory[] current = categories;
		if (current != null) {
			return current;
		}
		return currentMarkers.toArray();
	}

	/**
	 * Reads the markers again and rebuilds the categories.
	 */
	public void buildAllMarkers(IProgressMonitor monitor) {
		List<ConcreteMarker> all = new ArrayList<ConcreteMarker>();
		for (String type : view.getMarkerTypes()) {
			IMarker[] markers;
			try {
				markers = ResourcesPlugin.getWorkspace().getRoot().findMarkers(type, true, IResource.DEPTH_INFINITE);
			} catch (CoreException e) {
				continue;
			}
			for (IMarker marker : markers) {
				if (monitor != null && monitor.isCanceled()) {
					return;
				}
				if (!marker.exists()) {
					continue;
				}
				ConcreteMarker concrete = isProblem(marker) ? new ProblemMarker(marker) : new ConcreteMarker(marker);
				all.add(concrete);
			}
		}
		totalCount = all.size();

		List<ConcreteMarker> selected = new ArrayList<ConcreteMarker>();
		MarkerFilter[] enabled = view.getEnabledFilters();
		for (ConcreteMarker marker : all) {
			if (enabled.length == 0) {
				selected.add(marker);
				continue;
			}
			for (MarkerFilter filter : enabled) {
				if (filter.select(marker)) {
					selected.add(marker);
					break;
				}
			}
		}

		ConcreteMarker[] sorted = selected.toArray(new ConcreteMarker[selected.size()]);
		CategoryComparator sorter = getCategorySorter();
		if (sorter != null) {
			Arrays.sort(sorted, sorter);
		}
		int limit = view.getMarkerLimit();
		if (limit > 0 && sorted.length > limit) {
			sorted = Arrays.copyOf(sorted, limit);
		}
		currentMarkers = new MarkerList(sorted);

		IField categoryField = sorter == null ? null : sorter.getCategoryField();
		if (categoryField == null) {
			categories = null;
			return;
		}
		Map<String, List<ConcreteMarker>> groups = new LinkedHashMap<String, List<ConcreteMarker>>();
		for (ConcreteMarker marker : sorted) {
			String name = categoryField.getValue(marker);
			List<ConcreteMarker> members = groups.get(name);
			if (members == null) {
				members = new ArrayList<ConcreteMarker>();
				groups.put(name, members);
			}
			members.add(marker);
		}
		List<MarkerCategory> built = new ArrayList<MarkerCategory>();
		for (Map.Entry<String, List<ConcreteMarker>> entry : groups.entrySet()) {
			List<ConcreteMarker> members = entry.getValue();
			built.add(new MarkerCategory(entry.getKey(), members.toArray(new ConcreteMarker[members.size()])));
		}
		categories = built.toArray(new MarkerCategory[built.size()]);
	}

	private static boolean isProblem(IMarker marker) {
		try {
			return marker.isSubtypeOf(IMarker.PROBLEM);
		} catch (CoreException e) {
			return false;
		}
	}
}
