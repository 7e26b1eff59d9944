/*
 * Orders rows of the shared mapping table, ignoring case, by the text ProfibusMappingLabelProvider
 * shows in the selected column. Until setColumn is called, propertyIndex keeps its default of 0,
 * so rows sort by device name.
 */
package com.dravera.pas.profibus.mapping.sorters;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.mapping.providers.ProfibusMappingLabelProvider;

import org.eclipse.jface.viewers.Viewer;

public class ProfibusICMSharedTableSorter extends ICMSharedTableViewerSorter {

  private int propertyIndex;

  public ProfibusICMSharedTableSorter(IPasProject pasProject) {
    super(pasProject);
  }

  public void setColumn(int column) {
    this.propertyIndex = column;
  }

  @Override
  public int compare(Viewer viewer, Object e1, Object e2) {
    
    // A fresh provider is built for each comparison, and only its getColumnText is used.
    ProfibusMappingLabelProvider labelProvider = new ProfibusMappingLabelProvider();

    String name1 = labelProvider.getColumnText(e1, propertyIndex);
    String name2 = labelProvider.getColumnText(e2, propertyIndex);
    // Rows must be variables or links: for any other element getColumnText returns null, and this
    // call then throws NullPointerException.
    return name1.compareToIgnoreCase(name2);

  }

}
