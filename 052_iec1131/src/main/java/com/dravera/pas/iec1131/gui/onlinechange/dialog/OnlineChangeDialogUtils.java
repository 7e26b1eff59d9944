/*
 * Static helpers of the online change dialogs: one builds a two-line title area message, the other
 * sorts a table viewer's rows in place by the label text of one column.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import java.util.Arrays;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Helpers of the online change dialogs.
 */
public final class OnlineChangeDialogUtils {

	private OnlineChangeDialogUtils() {
	}

	/**
	 * @return the message for a title area: the top line, and the bottom line below it if there is one
	 */
	public static String getTwoLineTitleAreaFormattedMessage(String topLine, String bottomLine) {
		// A null or empty bottom line gives the top line alone, with no trailing line break.
		if (bottomLine == null || bottomLine.isEmpty()) {
			return topLine;
		}
		return topLine + "\n" + bottomLine; //$NON-NLS-1$
	}

	/**
	 * Sorts the rows of the table by the texts of the clicked column: up on the first click, then
	 * alternating. The dialogs add their rows one by one (they set no input), so the rows are
	 * sorted and put back as they are, not read again from the viewer's input.
	 */
	static void sortByColumn(TableViewer viewer, TableColumn column, final int columnIndex) {
		Table table = viewer.getTable();
		// Clicking the same column again while it is ascending turns it descending; a new column,
		// or one already descending, sorts ascending.
		final int direction = (column == table.getSortColumn() && table.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;
		table.setSortColumn(column);
		table.setSortDirection(direction);
		final ITableLabelProvider labels = (ITableLabelProvider) viewer.getLabelProvider();
		TableItem[] items = table.getItems();
		Object[] rows = new Object[items.length];
		for (int i = 0; i < items.length; i++) {
			rows[i] = items[i].getData();
		}
		// The unsorted array is kept so that exactly the current rows are removed from the viewer
		// before they are added back in sorted order.
		Object[] sorted = rows.clone();
		Arrays.sort(sorted, (e1, e2) -> {
			String t1 = labels.getColumnText(e1, columnIndex);
			String t2 = labels.getColumnText(e2, columnIndex);
			// Case-insensitive; null texts compare as empty, so rows the label provider does not
			// know come first when ascending.
			int result = (t1 == null ? "" : t1).compareToIgnoreCase(t2 == null ? "" : t2); //$NON-NLS-1$ //$NON-NLS-2$
			return direction == SWT.DOWN ? -result : result;
		});
		viewer.remove(rows);
		viewer.add(sorted);
	}
}
