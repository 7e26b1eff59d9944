// Stand-in for org.eclipse.nebula.widgets.grid.GridItem of Nebula Grid (not on Maven Central).
package org.eclipse.nebula.widgets.grid;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Item;

/**
 * A row of a grid; it is added as the grid's last row. Each column's cell has its text, its
 * background and the number of rows below it that it spans.
 */
public class GridItem extends Item {

	private final Grid parent;

	private final Map<Integer, String> texts = new HashMap<Integer, String>();

	private final Map<Integer, Color> backgrounds = new HashMap<Integer, Color>();

	private final Map<Integer, Integer> rowSpans = new HashMap<Integer, Integer>();

	public GridItem(Grid parent, int style) {
		super(parent, style);
		this.parent = parent;
		// Disposing this item alone leaves it among the grid's rows; Nebula's GridItem removes
		// itself from its grid.
		parent.items.add(this);
	}

	public Grid getParent() {
		return parent;
	}

	public void setText(int column, String text) {
		checkWidget();
		// Null is stored as empty here; Nebula rejects it.
		texts.put(column, text == null ? "" : text); //$NON-NLS-1$
		parent.redraw();
	}

	public String getText(int column) {
		checkWidget();
		String text = texts.get(column);
		return text == null ? "" : text; //$NON-NLS-1$
	}

	public void setBackground(int column, Color background) {
		checkWidget();
		backgrounds.put(column, background);
		parent.redraw();
	}

	public Color getBackground(int column) {
		checkWidget();
		return backgrounds.get(column);
	}

	/**
	 * The cell of the column spans the given number of rows below this one.
	 */
	public void setRowSpan(int column, int rowSpan) {
		checkWidget();
		rowSpans.put(column, rowSpan);
		parent.redraw();
	}

	public int getRowSpan(int column) {
		Integer span = rowSpans.get(column);
		return span == null ? 0 : span;
	}
}
