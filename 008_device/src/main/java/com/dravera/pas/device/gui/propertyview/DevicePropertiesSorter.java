package com.dravera.pas.device.gui.propertyview;

import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

/**
 * The class is Idle and realized the purpose of suppressing sorting properties
 * by categories in the property view.
 * 
 * 
 */
public class DevicePropertiesSorter extends PropertySheetSorter {

  /**
   * Leaving entries unsorted and returning 0 from every comparison keeps the order in which the
   * property source supplies them.
   */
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
