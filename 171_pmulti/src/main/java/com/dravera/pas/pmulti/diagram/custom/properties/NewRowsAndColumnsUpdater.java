/*
 * Each call checks the request against the page first and only then runs the change inside a
 * transactional command on the page's editing domain. A refusal leaves the page untouched and puts
 * the reason in message. Message and command are reset at the start of every call, so they
 * describe the latest call only. Removal acts on the single row or column at the point and shifts
 * the blocks after it back by one; insertion is left to the rows and columns utility.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.compliance.control.ComplianceUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool.ManageRowsColumnsToolType;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.RowsAndColumnsUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.graphics.Point;

/**
 * Inserts rows and columns into a page, or removes an empty row or column. Inserted rows (columns)
 * go before the given row (column): the blocks there and below (right of it) move down (right). A
 * row or column can only be removed while no block is in it, and a page keeps at least the
 * minimum number of rows and columns of the page preferences; it may not grow beyond the maximum
 * size of its compliance settings. The change runs as a command of its own, kept for undo.
 */
public class NewRowsAndColumnsUpdater {

	private final Page page;

	/**
	 * The reason for the last refusal, or the exception text when the command failed.
	 */
	private String message;

	/**
	 * Set only after a successful run, so a caller can keep it for undo and redo.
	 */
	private AbstractTransactionalCommand modelLevelCommand;

	public NewRowsAndColumnsUpdater(Page page) {
		this.page = page;
	}

	/**
	 * @return why the last update was refused, or null
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the command of the last update, for its undo and redo, or null
	 */
	public AbstractTransactionalCommand getModelLevelCommand() {
		return modelLevelCommand;
	}

	public boolean updateRowsAndColumns(PageEditPart pageEditPart, Point point, int rows, int columns, ManageRowsColumnsToolType type) {
		// Delegates to the four-argument form.
		return updateRowsAndColumns(point, rows, columns, type);
	}

	/**
	 * @param point the column (x, of the block grid) and row (y) where rows and columns are
	 *            inserted or removed
	 * @param rows the number of rows to insert (a negative number removes rows at the end)
	 * @param columns the number of columns to insert (a negative number removes columns at the end)
	 * @return whether the page was changed
	 */
	public boolean updateRowsAndColumns(final Point point, final int rows, final int columns, final ManageRowsColumnsToolType type) {
		message = null;
		modelLevelCommand = null;
		if (page == null) {
			return false;
		}
		// Only the two single-removal types remove; every other type inserts.
		final boolean remove = type == ManageRowsColumnsToolType.REMOVE_SINGLE_ROW || type == ManageRowsColumnsToolType.REMOVE_SINGLE_COLUMN;
		if (remove) {
			if (type == ManageRowsColumnsToolType.REMOVE_SINGLE_ROW) {
				// With a minimum of 3, for example, a page of 3 rows refuses (2 < 3), while a page
				// of 4 may drop to 3.
				if (page.getRows() - 1 < PagePreferences.MINIMUM_NUMBER_OF_ROWS) {
					message = PASmultiMessages.MinimumRowsReached;
					return false;
				}
				// Emptiness is checked only after the minimum, so a full row on a minimal page
				// reports the minimum.
				if (!isRowEmpty(point.y)) {
					message = PASmultiMessages.Container_Not_Free_Err_Msg;
					return false;
				}
			} else {
				if (page.getColumns() - 1 < PagePreferences.MINIMUM_NUMBER_OF_COLS) {
					message = PASmultiMessages.MinimumColumnsReached;
					return false;
				}
				if (!isColumnEmpty(point.x)) {
					message = PASmultiMessages.Container_Not_Free_Err_Msg;
					return false;
				}
			}
		} else {
			// Only positive counts are checked against the compliance maxima: 10 rows plus 3
			// against a maximum of 12 refuses, while zero or negative counts pass here.
			boolean tooManyRows = rows > 0 && page.getRows() + rows > ComplianceUtil.getMultiMaxRows(page);
			boolean tooManyColumns = columns > 0 && page.getColumns() + columns > ComplianceUtil.getMultiMaxColumns(page);
			if (tooManyRows || tooManyColumns) {
				// Exceeding both limits gives the combined message.
				message = tooManyRows && tooManyColumns ? PASmultiMessages.MaximumRowsOrColumnsReached
						: tooManyRows ? PASmultiMessages.MaximumRowsReached : PASmultiMessages.MaximumColumnsReached;
				return false;
			}
		}
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page),
				PASmultiMessages.PALETTE_MANAGE_ROWS_COLUMNS, null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				if (type == ManageRowsColumnsToolType.REMOVE_SINGLE_ROW) {
					removeRow(point.y);
				} else if (type == ManageRowsColumnsToolType.REMOVE_SINGLE_COLUMN) {
					removeColumn(point.x);
				} else {
					// Point and counts are clamped to at least zero, so a negative count inserts
					// nothing of that kind.
					RowsAndColumnsUtils.addRowsAndColumns(page, new Point(Math.max(0, point.x), Math.max(0, point.y)),
							Math.max(0, rows), Math.max(0, columns));
				}
				return CommandResult.newOKCommandResult();
			}
		};
		try {
			// Executed directly rather than through a command stack; the caller reaches it through
			// getModelLevelCommand.
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// On failure the command is not kept.
			message = e.getLocalizedMessage();
			return false;
		}
		modelLevelCommand = command;
		return true;
	}

	private boolean isRowEmpty(int row) {
		// Checks every block on the page: a block at row 2 that takes 3 cells covers rows 2 to 4,
		// so row 4 is not empty.
		for (AbstractBlock block : page.getBlocks()) {
			GridPosition gp = page.getGridPositionForBlock(block);
			// a block taller than one cell also takes the rows below its own
			if (gp != null && gp.getY() <= row && row < gp.getY() + GridLayoutProvider.getNumberOfCells(block)) {
				return false;
			}
		}
		return true;
	}

	private boolean isColumnEmpty(int column) {
		// Only function blocks count here, and only by their own column.
		for (AbstractBlock block : page.getFunctionBlocks()) {
			GridPosition gp = page.getGridPositionForBlock(block);
			if (gp != null && gp.getX() == column) {
				return false;
			}
		}
		return true;
	}

	private void removeRow(int row) {
		// Iterates over a copy, so moving blocks does not disturb the loop over the page's list.
		List<AbstractBlock> blocks = new ArrayList<AbstractBlock>(page.getFunctionBlocks());
		for (AbstractBlock block : blocks) {
			GridPosition gp = page.getGridPositionForBlock(block);
			// Blocks after the removed row move up by one; removing row 3 takes a block at row 5
			// to row 4.
			if (gp.getY() > row) {
				gp.setY(gp.getY() - 1);
				page.moveBlock(block, gp);
			}
		}
		// Input and output blocks are moved by row alone through moveLadderBlock, after the
		// function blocks.
		List<AbstractBlock> ladderBlocks = new ArrayList<AbstractBlock>(page.getInputBlocks());
		ladderBlocks.addAll(page.getOutputBlocks());
		for (AbstractBlock block : ladderBlocks) {
			int blockRow = page.getGridPositionForBlock(block).getY();
			if (blockRow > row) {
				page.moveLadderBlock(block, blockRow - 1);
			}
		}
		// The row count drops last, once no block sits beyond the new last row.
		page.setRows(page.getRows() - 1);
	}

	private void removeColumn(int column) {
		for (AbstractBlock block : new ArrayList<AbstractBlock>(page.getFunctionBlocks())) {
			GridPosition gp = page.getGridPositionForBlock(block);
			// Blocks right of the column move left by one; only function blocks are moved.
			if (gp.getX() > column) {
				gp.setX(gp.getX() - 1);
				page.moveBlock(block, gp);
			}
		}
		// The column count drops last, after the blocks have shifted.
		page.setColumns(page.getColumns() - 1);
	}
}
