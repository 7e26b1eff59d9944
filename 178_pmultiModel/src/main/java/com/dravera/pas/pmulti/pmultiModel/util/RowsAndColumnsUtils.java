/*
 * Shifts the blocks of a page to make room for new rows or columns, then grows the page's size.
 * addRowsAndColumns handles rows first: it moves function blocks down, then input and output
 * blocks. It then handles columns, moving only function blocks right. sorted orders each pass from
 * the far end of the grid back toward the insert point.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Point;

/**
 * Inserts rows and columns into a page: the blocks at and below (right of) the insert point move down
 * (right) by the number of rows (columns) added.
 */
public final class RowsAndColumnsUtils {

	private RowsAndColumnsUtils() {
	}

	/**
	 * @param page the page
	 * @param at the cell where the new rows and columns go: rows are inserted before row at.y, columns
	 *            before column at.x; at.y equal to the number of rows appends rows at the bottom
	 * @param rows the number of rows to add
	 * @param columns the number of columns to add
	 */
	public static void addRowsAndColumns(Page page, Point at, int rows, int columns) {
		// A null page is ignored. A zero or negative count skips that whole pass, including the
		// size change.
		if (page == null) {
			return;
		}
		if (rows > 0) {
			// Bottom up, so that no block is moved onto one that has not moved yet.
			for (AbstractBlock block : sorted(page, page.getFunctionBlocks(), true)) {
				GridPosition gp = page.getGridPositionForBlock(block);
				// Example: inserting 2 rows at at.y = 1 moves a block from row 1 to row 3 and
				// leaves a block on row 0 where it is.
				if (gp.getY() >= at.y) {
					gp.setY(gp.getY() + rows);
					page.moveBlock(block, gp);
				}
			}
			List<AbstractBlock> ladderBlocks = new ArrayList<AbstractBlock>(page.getInputBlocks());
			ladderBlocks.addAll(page.getOutputBlocks());
			// Input and output blocks sit in per-row cells, so only their row changes, through
			// moveLadderBlock.
			for (AbstractBlock block : sorted(page, ladderBlocks, true)) {
				int row = page.getGridPositionForBlock(block).getY();
				if (row >= at.y) {
					page.moveLadderBlock(block, row + rows);
				}
			}
			page.setRows(page.getRows() + rows);
		}
		if (columns > 0) {
			// This pass runs right to left for the same reason as the row pass. Input and output
			// blocks are not moved here.
			for (AbstractBlock block : sorted(page, page.getFunctionBlocks(), false)) {
				GridPosition gp = page.getGridPositionForBlock(block);
				if (gp.getX() >= at.x) {
					gp.setX(gp.getX() + columns);
					page.moveBlock(block, gp);
				}
			}
			page.setColumns(page.getColumns() + columns);
		}
	}

	/**
	 * The blocks from the last row (column) to the first.
	 */
	private static List<AbstractBlock> sorted(final Page page, List<? extends AbstractBlock> blocks, final boolean byRow) {
		// The order is fixed once, from positions before any move. It is built on a new list, so
		// the page's own lists keep their order. The comparator takes b before a, so rows 0, 3, 1
		// come out as 3, 1, 0.
		List<AbstractBlock> result = new ArrayList<AbstractBlock>(blocks);
		result.sort((a, b) -> {
			GridPosition ga = page.getGridPositionForBlock(a);
			GridPosition gb = page.getGridPositionForBlock(b);
			return byRow ? Integer.compare(gb.getY(), ga.getY()) : Integer.compare(gb.getX(), ga.getX());
		});
		return result;
	}
}
