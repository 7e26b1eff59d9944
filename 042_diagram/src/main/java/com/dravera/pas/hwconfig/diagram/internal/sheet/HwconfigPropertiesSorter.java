/*
 * Property sheet sorter that keeps entries and categories in the order they arrive: sort leaves
 * the array untouched and both comparisons treat every pair as equal.
 */
package com.dravera.pas.hwconfig.diagram.internal.sheet;

import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

/**
 * Keeps the properties of hardware configuration elements in the order their item providers give.
 */
public class HwconfigPropertiesSorter extends PropertySheetSorter {

	@Override
	public void sort(IPropertySheetEntry[] entries) {
	}

	@Override
	public int compareCategories(String categoryA, String categoryB) {
		return 0;
	}

	@Override
	public int compare(IPropertySheetEntry entryA, IPropertySheetEntry entryB) {
		return 0;
	}
}
