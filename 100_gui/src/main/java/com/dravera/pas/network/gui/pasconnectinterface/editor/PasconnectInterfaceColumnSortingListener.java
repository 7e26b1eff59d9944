package com.dravera.pas.network.gui.pasconnectinterface.editor;

import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceEditorLabelProvider;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A listener that triggers a sorting of the columns. Each time when its corresponding column is clicked, 
 * the sorting direction runs in a circle:
 *  - ascending
 *  - descending 
 *  - ascending...
 * 
 *
 */
public class PasconnectInterfaceColumnSortingListener extends SelectionAdapter {

	private TableViewer                           _tableViewer;
	private PasconnectInterfaceEditorLabelProvider _labelProvider;
	private TableColumn                           _column;
	private int                                   _columnIndex;
	/**
	 * The first click sorts ascending. Each click then flips the flag, so the order alternates per
	 * column.
	 */
	private boolean                               _isAscending = true;
	
	private ViewerComparator                      _comparatorAscending;
	private ViewerComparator                      _comparatorDescending;

	/**
	 * Creates a new listener that can be added to the column. The texts of the
	 * label provider are used for comparison.
	 * 
	 * @param column column that is sorted when the listener is called 
	 * @param columnIndex    index of the column that is processed by the listener
	 */
	public PasconnectInterfaceColumnSortingListener(TableViewer tableViewer, PasconnectInterfaceEditorLabelProvider labelProvider, 
												  TableColumn column, int columnIndex) {
		_tableViewer = tableViewer;
		_labelProvider = labelProvider;
		_column = column;
		_columnIndex = columnIndex;
	}

	/**
	 * Is called, when the column header is clicked
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// The listener can also be added to other widgets, so only clicks on its own column
		// trigger sorting.
		if (e.getSource() == _column) {
			sortThisColumn();
		}
	}

	/**
	 * Sorts the table by this column and toggles the sorting direction
	 */
	private void sortThisColumn() {
		// The header arrow is set to the opposite of the direction applied: SWT.DOWN goes with the
		// ascending comparator and SWT.UP with the descending one. Keep the two branches paired
		// when changing either.
		_tableViewer.getTable().setSortColumn(_column);
		if (_isAscending) {
			_tableViewer.getTable().setSortDirection(SWT.DOWN);
			_tableViewer.setComparator(getComparatorAscending());
			_isAscending = false;
		} else {
			_tableViewer.getTable().setSortDirection(SWT.UP);
			_tableViewer.setComparator(getComparatorDescending());
			_isAscending = true;
		}
	}
	
	/**
	 * @return ascending comparator
	 */
	private ViewerComparator getComparatorAscending() {
		// Each comparator is created once on first use and reused on later clicks, so toggling
		// never allocates more than two comparators.
		if (_comparatorAscending == null) {
			_comparatorAscending = new PasconnectInterfaceTableComparator(_labelProvider, _columnIndex, true);
		}
		return _comparatorAscending;
	}

	/**
	 * @return descending comparator
	 */
	private ViewerComparator getComparatorDescending() {
		if (_comparatorDescending == null) {
			_comparatorDescending = new PasconnectInterfaceTableComparator(_labelProvider, _columnIndex, false);
		}
		return _comparatorDescending;
	}
}
