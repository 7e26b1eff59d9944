/*
 * Orders task-table rows by the exact text OnlineTaskInfoLabelProvider shows in one column,
 * compared case-insensitively, so rows sort by what the user sees, such as localized status words,
 * rather than by underlying codes.
 */
package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class OnlineTaskInfoStringColumnSorter extends ViewerSorter {
	private int _columnIndex;

	public OnlineTaskInfoStringColumnSorter(int columnIndex) {
		_columnIndex = columnIndex;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		TaskAndResourceWrapper taskTableEntry1 = (TaskAndResourceWrapper) e1;
		TaskAndResourceWrapper taskTableEntry2 = (TaskAndResourceWrapper) e2;

		// The viewer's label provider must be an OnlineTaskInfoLabelProvider, since it is cast
		// without a check.
		OnlineTaskInfoLabelProvider onlineTaskInfoLabelProvider = (OnlineTaskInfoLabelProvider) ((TableViewer) viewer)
				.getLabelProvider();
		String displayValueE1 = onlineTaskInfoLabelProvider.getColumnText(
				taskTableEntry1, _columnIndex);
		String displayValueE2 = onlineTaskInfoLabelProvider.getColumnText(
				taskTableEntry2, _columnIndex);
		// SWT.UP negates the comparison, giving reverse alphabetical order; e.g. "Running" versus
		// "stopped" is negative normally and positive under SWT.UP.
		if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
			return displayValueE1.compareToIgnoreCase(displayValueE2) * -1;
		}

		return displayValueE1.compareToIgnoreCase(displayValueE2);
	}

}
