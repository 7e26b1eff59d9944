/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import java.util.Comparator;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Orders markers first by their category, given by the category field (the field of a marker
 * group), then by the table comparator. Without a category field the markers are not grouped.
 */
public class CategoryComparator extends ViewerComparator implements Comparator<Object> {

	private static final String TAG_SECTION = "CategorySorter"; //$NON-NLS-1$

	private static final String TAG_CATEGORY = "category"; //$NON-NLS-1$

	private TableComparator innerSorter;

	private IField categoryField;

	public CategoryComparator(TableComparator innerSorter) {
		this.innerSorter = innerSorter;
	}

	public void setTableSorter(TableComparator sorter) {
		innerSorter = sorter;
	}

	public TableComparator getTableSorter() {
		return innerSorter;
	}

	public IField getCategoryField() {
		return categoryField;
	}

	public void setCategoryField(IField field) {
		categoryField = field;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return compare(e1, e2);
	}

	public int compare(Object e1, Object e2) {
		if (categoryField != null) {
			int result = categoryField.compare(e1, e2);
			if (result != 0) {
				return result;
			}
		}
		return innerSorter == null ? 0 : innerSorter.compare(e1, e2);
	}

	/**
	 * Remembers the category field by its description.
	 */
	public void saveState(IDialogSettings dialogSettings) {
		if (dialogSettings == null) {
			return;
		}
		IDialogSettings settings = dialogSettings.getSection(TAG_SECTION);
		if (settings == null) {
			settings = dialogSettings.addNewSection(TAG_SECTION);
		}
		settings.put(TAG_CATEGORY, categoryField == null ? "" : categoryField.getDescription()); //$NON-NLS-1$
		if (innerSorter != null) {
			innerSorter.saveState(dialogSettings);
		}
	}

	/**
	 * Restores the category field saved by {@link #saveState(IDialogSettings)}; a description of
	 * no known marker group leaves the markers ungrouped.
	 */
	public void restoreState(IDialogSettings dialogSettings) {
		if (dialogSettings == null) {
			return;
		}
		if (innerSorter != null) {
			innerSorter.restoreState(dialogSettings);
		}
		IDialogSettings settings = dialogSettings.getSection(TAG_SECTION);
		if (settings == null) {
			return;
		}
		String description = settings.get(TAG_CATEGORY);
		categoryField = null;
		if (description == null || description.isEmpty()) {
			return;
		}
		for (MarkerGroup group : MarkerSupportRegistry.getInstance().getMarkerGroups()) {
			if (description.equals(group.getField().getDescription())) {
				categoryField = group.getField();
				return;
			}
		}
	}
}
