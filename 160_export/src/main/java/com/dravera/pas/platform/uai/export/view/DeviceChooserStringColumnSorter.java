/*
 * Orders device rows by the text that the viewer's label provider shows in one column, compared
 * ignoring case. The table's current sort direction picks the order: DOWN keeps the natural
 * comparison and UP negates it.
 */
package com.dravera.pas.platform.uai.export.view;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class DeviceChooserStringColumnSorter extends ViewerSorter 
{
	private int _columnIndex;
	
	public DeviceChooserStringColumnSorter(int columnIndex) 
	{
		this._columnIndex = columnIndex;
	}

	public int compare(Viewer viewer, Object e1, Object e2) 
	{
		NetworkOnlineDeviceEntry deviceEntry1 = (NetworkOnlineDeviceEntry) e1;
		NetworkOnlineDeviceEntry deviceEntry2 = (NetworkOnlineDeviceEntry) e2;
		
		// Sorting by the displayed text keeps the order matching what the user sees in the column.
		DeviceChooserLabelProvider deviceChooserLabelProvider = (DeviceChooserLabelProvider)((TableViewer)viewer).getLabelProvider();
		String displayValueE1 = deviceChooserLabelProvider.getColumnText(deviceEntry1, _columnIndex);
		String displayValueE2 = deviceChooserLabelProvider.getColumnText(deviceEntry2, _columnIndex);
		int result = 0;

		// Example: "Alpha" against "beta" compares negative, so under DOWN "Alpha" comes first and
		// under UP "beta" does.
		if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) 
		{
			result = displayValueE1.compareToIgnoreCase(displayValueE2) * -1;
		} 
		else 
		{
			result = displayValueE1.compareToIgnoreCase(displayValueE2);
		}
		return result;
	}
}
