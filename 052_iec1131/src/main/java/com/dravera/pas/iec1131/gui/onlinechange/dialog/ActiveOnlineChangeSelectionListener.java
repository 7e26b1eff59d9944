/*
 * Column header listener of the active online changes dialog: it finds the index of the clicked
 * column and has OnlineChangeDialogUtils sort the viewer's rows by that column's text.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Sorts the active online changes by the clicked column.
 */
public class ActiveOnlineChangeSelectionListener extends SelectionAdapter {

	private final ShowActiveOnlineChangesDialog _dialog;
	private final TableViewer _viewer;

	public ActiveOnlineChangeSelectionListener(ShowActiveOnlineChangesDialog dialog, TableViewer viewer) {
		_dialog = dialog;
		_viewer = viewer;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Walks the dialog's columns until getTableColumn returns null; a click on a column the
		// dialog does not return leaves the table as it is.
		for (int i = 0; _dialog.getTableColumn(i) != null; i++) {
			if (_dialog.getTableColumn(i) == e.widget) {
				OnlineChangeDialogUtils.sortByColumn(_viewer, (TableColumn) e.widget, i);
				return;
			}
		}
	}
}
