/*
 * Orders the watch-list tree by the chosen column, variable name or type, up or down, with a
 * case-insensitive comparison. Sorting is off at first, and compare then returns 0 for every pair,
 * so the viewer's stable sort keeps the model order. Lists have no type, so when sorting by type
 * they compare equal and keep their order while the variables inside them are sorted.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * Sorts the watch lists and the variables of the watch list view by the clicked column (name or
 * type), up or down; until a column is clicked the lists keep their own order.
 */
@SuppressWarnings("deprecation")
public class WatchViewSorter extends ViewerSorter {

	/** the column of the variable names */
	public static final int VARIABLE = 0;

	/** the column of the types */
	public static final int TYPE = 1;

	/**
	 * The column and direction are used only once sorting is switched on; the defaults mean names,
	 * ascending.
	 */
	private int _column = VARIABLE;
	private int _direction = SWT.UP;
	private boolean _sortingOn = false;

	/**
	 * @param column VARIABLE or TYPE
	 * @param direction SWT.UP or SWT.DOWN
	 */
	public void setColumn(int column, int direction) {
		// Nothing is re-sorted here; the viewer has to be refreshed to apply the new column or
		// direction.
		_column = column;
		_direction = direction;
	}

	public void setSortingOn(boolean on) {
		_sortingOn = on;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (!_sortingOn) {
			return 0;
		}
		// Keys are taken fresh for each comparison, so a changed name or type takes effect on the
		// next refresh.
		String s1 = key(e1);
		String s2 = key(e2);
		// A null key (a list under the type column, or an unknown element) makes the pair equal,
		// leaving those elements in model order.
		if (s1 == null || s2 == null) {
			return 0;
		}
		int result = s1.compareToIgnoreCase(s2);
		// For example "Motor" against "pump" compares negative ignoring case; with SWT.DOWN the
		// sign flips and "pump" comes first.
		return _direction == SWT.DOWN ? -result : result;
	}

	private String key(Object element) {
		if (element instanceof WatchList) {
			return _column == VARIABLE ? ((WatchList) element).getListName() : null;
		}
		if (element instanceof WatchedVariable) {
			WatchedVariable var = (WatchedVariable) element;
			String key = _column == VARIABLE ? var.getVarName() : var.getType();
			// A variable without a name or type sorts as an empty string, so it comes first when
			// ascending and never yields a null key.
			return key == null ? "" : key; //$NON-NLS-1$
		}
		return null;
	}
}
