// Stand-in for org.eclipse.nebula.widgets.grid.GridItem of Nebula Grid (not on Maven Central).
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.widgets.Item;

/**
 * A row of a grid; it is added as the grid's last row.
 */
public class GridItem extends Item {

	private final Grid parent;

	public GridItem(Grid parent, int style) {
		super(parent, style);
		this.parent = parent;
		parent.items.add(this);
	}

	public Grid getParent() {
		return parent;
	}
}
