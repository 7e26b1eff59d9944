/*
 * Orders mapping table rows by the text ModbusMappingLabelProvider shows in the chosen column,
 * ignoring case. setColumn picks the column; until it is called, the first column is used.
 */
package com.dravera.pas.modbus.mapping.sorters;

import com.dravera.pas.modbus.mapping.providers.ModbusMappingLabelProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.Viewer;

public class ModbusICMSharedTableSorter extends ICMSharedTableViewerSorter {
	
	/**
	 * Column index passed to getColumnText; 0 until setColumn changes it.
	 */
	private int propertyIndex;

	public ModbusICMSharedTableSorter(final IPasProject pasProject) {
		super(pasProject);
	}

	public void setColumn(final int column) {
	    this.propertyIndex = column;
	}
	
	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		// A fresh label provider is created on every comparison, so the sort always uses the same
		// text the table displays.
		final ModbusMappingLabelProvider editorsMappingLabelProvider = new ModbusMappingLabelProvider();
		final String name1 = editorsMappingLabelProvider.getColumnText(e1, this.propertyIndex);
		final String name2 = editorsMappingLabelProvider.getColumnText(e2, this.propertyIndex);
	    // Rows the provider cannot resolve read "Error" and sort with that text like any other
	    // value.
	    return name1.compareToIgnoreCase(name2);
	} 
}
