/*
 * The rows and columns tool calls updateParameters as the mouse moves; that call turns the mouse
 * position into a grid cell and clears any insertion mark. highlightAdded replaces the mark with
 * the area just inserted. paintFigure draws either mark as a translucent rectangle whose shape
 * depends on the tool type.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool.ManageRowsColumnsToolType;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The layer of the rows and columns tool: marks the row, the column or the cell under the mouse
 * where rows or columns are inserted or removed, and after an insertion the rows and columns added.
 */
public class MousePositionLayer extends FreeformLayer {

	/** The block column (0 = first column of blocks) and the row under the mouse. */
	private Point rowAndColumn = new Point(0, 0);

	private ManageRowsColumnsToolType type = ManageRowsColumnsToolType.INSERT_SINGLE_ROW;

	/** The rows (y) and columns (x) added last, or null. */
	private Point added;

	public MousePositionLayer() {
		// Disabled draw2d figures are skipped as mouse targets, so the layer never takes clicks
		// from the diagram beneath.
		setEnabled(false);
	}

	/**
	 * Marks the row, column or cell under the mouse.
	 * 
	 * @param mouseLocation the mouse location in the viewer's control
	 */
	public void updateParameters(Point mouseLocation, ManageRowsColumnsToolType toolType) {
		Point p = mouseLocation.getCopy();
		// Converts the viewer-control position into this layer's coordinates so that scrolling and
		// zoom are taken into account.
		translateToRelative(p);
		type = toolType;
		added = null;
		// Grid cells are counted from getXPos(1). For example, with 120-pixel cells, a point 250
		// pixels past that start lies in column 2 (integer division), and anything left of it is
		// clamped to 0.
		int column = Math.max(0, (p.x - GridLayoutProvider.getXPos(1)) / (GridLayoutProvider.getStandardBlockWidth() + GridLayoutProvider.getStandardGapX()));
		int row = Math.max(0, (p.y - GridLayoutProvider.getStartYPos()) / (GridLayoutProvider.getStandardBlockHeight() + GridLayoutProvider.getStandardGapY()));
		rowAndColumn = new Point(column, row);
		repaint();
	}

	/**
	 * @return the block column (x) and row (y) marked
	 */
	public Point getRowAndColumnSelected() {
		return rowAndColumn.getCopy();
	}

	/**
	 * Marks the columns (x) and rows (y) just added at the marked place.
	 */
	public void highlightAdded(Point toUpdate) {
		added = toUpdate == null ? null : toUpdate.getCopy();
		repaint();
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		Rectangle area = getBounds();
		int cellWidth = GridLayoutProvider.getStandardBlockWidth() + GridLayoutProvider.getStandardGapX();
		int cellHeight = GridLayoutProvider.getStandardBlockHeight() + GridLayoutProvider.getStandardGapY();
		// Adding 1 to the column undoes the offset used in updateParameters, so the mark lines up
		// with the computed column.
		int x = GridLayoutProvider.getXPos(rowAndColumn.x + 1);
		int y = GridLayoutProvider.getYPos(rowAndColumn.y);
		graphics.setBackgroundColor(added != null ? ColorConstants.lightGreen : ColorConstants.lightBlue);
		Rectangle mark;
		if (added != null) {
			// Each extent is at least one cell; for example, an added value of (0,3) marks a
			// single column three rows high.
			mark = new Rectangle(x, y, Math.max(1, added.x) * cellWidth, Math.max(1, added.y) * cellHeight);
		} else if (type == ManageRowsColumnsToolType.INSERT_SINGLE_ROW || type == ManageRowsColumnsToolType.REMOVE_SINGLE_ROW) {
			mark = new Rectangle(area.x, y, area.width, cellHeight);
		} else if (type == ManageRowsColumnsToolType.INSERT_SINGLE_COLUMN || type == ManageRowsColumnsToolType.REMOVE_SINGLE_COLUMN) {
			mark = new Rectangle(x, area.y, cellWidth, area.height);
		} else {
			mark = new Rectangle(x, y, cellWidth, cellHeight);
		}
		// An alpha of 80 out of 255 keeps the grid visible under the mark; resetting it afterwards
		// keeps later painting on the same Graphics opaque.
		graphics.setAlpha(80);
		graphics.fillRectangle(mark);
		graphics.setAlpha(255);
	}
}
