// Stand-in for org.eclipse.nebula.widgets.grid.Grid of Nebula Grid (not on Maven Central).
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * A grid of rows (items) under a header of columns; rows may be selected. It draws its header,
 * and each row's cells with their backgrounds and texts; a cell spanning rows is drawn over them.
 */
public class Grid extends Composite {

	/**
	 * Every row and the header are 18 pixels high here; Nebula's Grid sizes rows from the font and
	 * lets items set their own height.
	 */
	private static final int ROW_HEIGHT = 18;

	final List<GridItem> items = new ArrayList<GridItem>();

	final List<GridColumn> columns = new ArrayList<GridColumn>();

	private final List<GridItem> selection = new ArrayList<GridItem>();

	private boolean headerVisible;

	public Grid(Composite parent, int style) {
		super(parent, style);
		// Only painting is wired here: unlike Nebula's Grid, clicks and keys neither select rows
		// nor send selection events, and there is no scrolling.
		addPaintListener(event -> paint(event.gc));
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
		select(index);
	}

	/**
	 * Adds the row at the index to the selection; an index out of range changes nothing.
	 */
	public void select(int index) {
		checkWidget();
		if (index >= 0 && index < items.size() && !selection.contains(items.get(index))) {
			selection.add(items.get(index));
			redraw();
		}
	}

	public GridItem[] getItems() {
		checkWidget();
		return items.toArray(new GridItem[items.size()]);
	}

	/**
	 * @return the row index of the item, or -1 when it is no row of this grid
	 */
	public int getIndexOfItem(GridItem item) {
		checkWidget();
		return items.indexOf(item);
	}

	/**
	 * Removes every row.
	 */
	public void removeAll() {
		checkWidget();
		for (GridItem item : new ArrayList<GridItem>(items)) {
			item.dispose();
		}
		items.clear();
		selection.clear();
		redraw();
	}

	public void setHeaderVisible(boolean show) {
		checkWidget();
		headerVisible = show;
		redraw();
	}

	/**
	 * As wide as its columns and as high as its header and rows, where no size is given.
	 */
	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		checkWidget();
		int width = 0;
		for (GridColumn column : columns) {
			width += column.getWidth();
		}
		int height = ROW_HEIGHT * (items.size() + (headerVisible ? 1 : 0));
		return new Point(wHint == SWT.DEFAULT ? Math.max(width, 1) : wHint, hHint == SWT.DEFAULT ? Math.max(height, 1) : hHint);
	}

	private void paint(GC gc) {
		int y = 0;
		if (headerVisible) {
			int x = 0;
			for (GridColumn column : columns) {
				gc.drawText(column.getText(), x + 2, y + 1, true);
				gc.drawRectangle(x, y, column.getWidth() - 1, ROW_HEIGHT - 1);
				x += column.getWidth();
			}
			y += ROW_HEIGHT;
		}
		for (int row = 0; row < items.size(); row++) {
			GridItem item = items.get(row);
			int x = 0;
			for (int col = 0; col < columns.size(); col++) {
				int width = columns.get(col).getWidth();
				if (!coveredBySpan(row, col)) {
					int height = ROW_HEIGHT * (1 + item.getRowSpan(col));
					Color background = selection.contains(item) ? getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION) : item.getBackground(col);
					if (background != null) {
						gc.setBackground(background);
						gc.fillRectangle(x, y, width, height);
					}
					gc.drawText(item.getText(col), x + 2, y + 1, true);
				}
				x += width;
			}
			y += ROW_HEIGHT;
		}
	}

	private boolean coveredBySpan(int row, int col) {
		for (int above = row - 1; above >= 0; above--) {
			if (items.get(above).getRowSpan(col) >= row - above) {
				return true;
			}
		}
		return false;
	}
}
