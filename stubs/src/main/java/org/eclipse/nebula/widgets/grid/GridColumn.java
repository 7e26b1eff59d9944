// Stand-in for org.eclipse.nebula.widgets.grid.GridColumn of Nebula Grid (not on Maven Central).
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.widgets.Item;

/**
 * A column of a grid, added as its last column: its header text and its width in pixels.
 */
public class GridColumn extends Item {

	private final Grid parent;

	private int width = 60;

	public GridColumn(Grid parent, int style) {
		super(parent, style);
		this.parent = parent;
		parent.columns.add(this);
	}

	public void setWidth(int width) {
		checkWidget();
		this.width = width;
		parent.redraw();
	}

	public int getWidth() {
		checkWidget();
		return width;
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		parent.redraw();
	}
}
