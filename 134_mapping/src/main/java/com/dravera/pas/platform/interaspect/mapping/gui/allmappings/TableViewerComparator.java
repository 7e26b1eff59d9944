package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Implements a shortcut comparison method for table
 * viewers.
 *
 */
public class TableViewerComparator extends ViewerComparator {

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = 0;
		
		if(viewer instanceof TableViewer) {
			
			TableViewer tableViewer = (TableViewer)viewer;
			Table table = tableViewer.getTable();
			int columnIndex = getColumnIndex(table);
			
			IBaseLabelProvider provider = tableViewer.getLabelProvider();
			if(provider instanceof ITableLabelProvider) {
				
				ITableLabelProvider tableLabelProvider = (ITableLabelProvider)provider;
				String label1 = tableLabelProvider.getColumnText(e1, columnIndex);
				String label2 = tableLabelProvider.getColumnText(e2, columnIndex);
				
				result = compare(label1, label2);
				
				// Labels are compared ascending, so the SWT.UP direction yields the reversed,
				// descending order.
				if(table.getSortDirection() == SWT.UP) {
					result = -result; // Invert result for the SWT.UP sort direction
				}
			}
		}
		
		// Also reached when the viewer is not a table viewer or has no table label provider, so
		// sorting then uses only the default comparison.
		if(result == 0) {
			// Fall back to the default comparison for equal texts.
			result = super.compare(viewer, e1, e2);
		}
		
		return result;
	}
	
	private int getColumnIndex(Table table) {
		// Counting starts at 0, so the first table column maps to index 0.
		int result = 0; // Index used when no sort column is set.
		
		TableColumn sortColumn = table.getSortColumn();
		if(sortColumn != null) {
			TableColumn[] cols = table.getColumns();
			for(TableColumn col : cols) {
				if(col == sortColumn) {
					return result;
				}
				++result;
			}
		}
		
		return result;
	}
	
	/**
	 * A null text sorts before any non-null text, and two nulls count as equal.
	 */
	private int compare(String string1, String string2) {
		int result = 0;
		
		if(string1 == null && string2 == null) {
			result = 0;
		}
		else if(string1 == null && string2 != null) {
			result = -1;
		}
		else if(string1 != null && string2 == null) {
			result = 1;
		}
		else if(string1 != null && string2 != null) {
			result = string1.compareTo(string2);
		}
		
		return result;
	}
}
