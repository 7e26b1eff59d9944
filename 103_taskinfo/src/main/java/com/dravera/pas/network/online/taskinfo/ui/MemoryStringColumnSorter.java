/*
 * Orders memory-table rows, each a PLCResource, by the text that the viewer's MemoryLabelProvider
 * shows in one chosen column, comparing either as integers or as case-insensitive strings.
 */
package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.platform.deployment2.logic.PLCResource;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class MemoryStringColumnSorter extends ViewerSorter {
	private int _columnIndex;
	private boolean _isInteger;

	public MemoryStringColumnSorter(int columnIndex,
			boolean isInteger) {
		_columnIndex = columnIndex;
		_isInteger = isInteger;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		PLCResource resource1 = (PLCResource) e1;
		PLCResource resource2 = (PLCResource) e2;

		MemoryLabelProvider onlineMemoryInfoProvider = (MemoryLabelProvider) ((TableViewer) viewer)
				.getLabelProvider();
		String displayValueE1 = onlineMemoryInfoProvider.getColumnText(resource1, _columnIndex);
		String displayValueE2 = onlineMemoryInfoProvider.getColumnText(resource2, _columnIndex);
		int compareValue;
		// For integer columns both texts must parse as int; e.g. "2048" and "512" give 1536, so
		// the first row sorts after the second.
		if (_isInteger) {
			compareValue = Integer.valueOf(displayValueE1).intValue()
					- Integer.valueOf(displayValueE2).intValue();
		} else {
			compareValue = displayValueE1.compareToIgnoreCase(displayValueE2);
		}
		// SWT.UP negates the result, so that direction gives the reverse of the natural order
		// computed above.
		if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
			compareValue *= -1;
		}

		return compareValue;
	}

}
