/*
 * A JFace column label provider that writes each cell's position among its sibling rows as
 * currently shown, counting from one.
 */
package com.dravera.pas.network.online.common;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Shows the 1-based number of the row that a cell is in, as the rows are shown (sorted and
 * filtered).
 */
public class RowNumberColumnLabelProvider extends ColumnLabelProvider {

	@Override
	public void update(ViewerCell cell) {
		cell.setText(String.valueOf(rowIndex(cell.getItem()) + 1));
	}

	private static int rowIndex(Widget item) {
		if (item instanceof TableItem) {
			TableItem tableItem = (TableItem) item;
			return tableItem.getParent().indexOf(tableItem);
		}
		if (item instanceof TreeItem) {
			TreeItem treeItem = (TreeItem) item;
			TreeItem parent = treeItem.getParentItem();
			// A tree item is counted among its parent item's children, and a top-level item among
			// the tree's top-level items, so numbering restarts at 1 under each parent.
			return parent != null ? parent.indexOf(treeItem) : treeItem.getParent().indexOf(treeItem);
		}
		// Any other kind of widget is shown as row 1.
		return 0;
	}
}
