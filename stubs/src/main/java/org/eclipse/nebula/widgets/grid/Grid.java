// Stand-in for org.eclipse.nebula.widgets.grid.Grid of Nebula Grid (not on Maven Central).
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * A grid of rows (items); rows may be selected.
 */
public class Grid extends Composite {

	final List<GridItem> items = new ArrayList<GridItem>();

	private final List<GridItem> selection = new ArrayList<GridItem>();

	public Grid(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * @return the selected rows, in the order they were selected
	 */
	public GridItem[] getSelection() {
		checkWidget();
		return selection.toArray(new GridItem[selection.size()]);
	}

	/**
	 * @return the row index of the first selected row, or -1 when no row is selected
	 */
	public int getSelectionIndex() {
		checkWidget();
		return selection.isEmpty() ? -1 : items.indexOf(selection.get(0));
	}

	/**
	 * Selects the row at the index alone; an index out of range clears the selection.
	 */
	public void setSelection(int index) {
		checkWidget();
		selection.clear();
		if (index >= 0 && index < items.size()) {
			selection.add(items.get(index));
		}
	}
}
