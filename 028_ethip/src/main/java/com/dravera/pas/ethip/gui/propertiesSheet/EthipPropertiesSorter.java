/*
 * Turns off the property sheet's sorting: sort leaves the array as it came, and compareCategories
 * calls every pair of categories equal, so the order that reaches the sheet is the order shown.
 */
package com.dravera.pas.ethip.gui.propertiesSheet;

import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

/**
 * Keeps property sheet entries and categories in the order the providers supply them.
 */
public class EthipPropertiesSorter extends PropertySheetSorter{

	public EthipPropertiesSorter() {
		super();
	}

	public void sort(IPropertySheetEntry[] iPropertySheetEntries) {
		// Left empty to prevent sorting of Entries
	}

	public int compareCategories(String categoryA, String categoryB) {
		// Returns 0 to prevent sorting of categories
		return 0;
	}

}
