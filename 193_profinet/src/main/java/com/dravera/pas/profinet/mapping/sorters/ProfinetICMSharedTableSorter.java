/*
 * Sorts rows of the shared mapping table by the text of one chosen column, compared ignoring case,
 * with a new Profinet label provider created for each comparison. The column index is 0 until
 * setColumn is called.
 */
package com.dravera.pas.profinet.mapping.sorters;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.mapping.providers.ProfinetMappingLabelProvider;

import org.eclipse.jface.viewers.Viewer;

/**
 * ProfinetICMSharedTableSorter
 */
public class ProfinetICMSharedTableSorter extends ICMSharedTableViewerSorter
{
	private int propertyIndex;
	
	public ProfinetICMSharedTableSorter(IPasProject pasProject)
	{
		super(pasProject);
	}

	/**
	 * set sort column
	 */
	public void setColumn(int column)
	{
		propertyIndex = column;
	}

	/*
	 * Compare two rows by the text of the sort column, ignoring case
	 */
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		ProfinetMappingLabelProvider labelProvider = new ProfinetMappingLabelProvider();
		String n1 = labelProvider.getColumnText(e1, propertyIndex);
		String n2 = labelProvider.getColumnText(e2, propertyIndex);

		// Rows whose texts differ only in case, such as "Slot" and "SLOT", compare as equal.
		return n1.compareToIgnoreCase(n2);
	}
	
}
