/*
 * Turns page preferences into grid positions. Every size is read from the plugin's preference
 * store on each call, with a built-in value when the stored one is not positive. Columns and cells
 * are spaced by the standard block size plus a gap. getNumberOfCells and getBlockHeight let a
 * block that needs more room than one cell span further cells.
 */
package com.dravera.pas.pmulti.diagram.custom.layout;

import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The grid a multi page is laid out on: a column per grid x (the input column first, the output
 * column last), a cell per grid y. A cell is as high as a standard block; a block with more
 * interfaces than fit into one cell takes the cells below it too. Sizes are pixels at 100% zoom,
 * taken from the page preferences.
 */
public final class GridLayoutProvider {

	/** Height of a block's title. */
	public static final int BLOCK_HEADER_HEIGHT = 16;

	/** Height of one interface row of a block. */
	public static final int INTERFACE_HEIGHT = 16;

	/** Width of a block of the standard size. */
	private static final int STANDARD_BLOCK_WIDTH = 140;

	private GridLayoutProvider() {
	}

	private static IPreferenceStore getStore() {
		return PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
	}

	public static int getStandardBlockWidth() {
		// The preference can only widen a block; a stored value under 140 gives 140.
		return Math.max(STANDARD_BLOCK_WIDTH, getStore().getInt(PMultiPreferencePage.MIN_BLOCK_WIDTH));
	}

	public static int getStandardBlockHeight() {
		int height = getStore().getInt(PMultiPreferencePage.MIN_BLOCK_HEIGHT);
		// Zero or less, as with no stored value, falls back to 80.
		return height > 0 ? height : 80;
	}

	/** Horizontal gap between two columns, where the wires run. */
	public static int getStandardGapX() {
		int gap = getStore().getInt(PMultiPreferencePage.MIN_GAP_WIDTH);
		return gap > 0 ? gap : PagePreferences.MINIMUM_WIDTH;
	}

	/** Vertical gap between two cells. */
	public static int getStandardGapY() {
		int gap = getStore().getInt(PMultiPreferencePage.MIN_GAP_HEIGHT);
		return gap > 0 ? gap : 16;
	}

	/** Y of the first cell of a page. */
	public static int getStartYPos() {
		return getStandardGapY();
	}

	/** X of the given column. */
	public static int getXPos(int column) {
		// For example, with gap 20 and width 140, column 0 is at 20 and column 2 at 20 + 2 * 160 =
		// 340.
		return getStandardGapX() + column * (getStandardBlockWidth() + getStandardGapX());
	}

	/** Y of the given cell. */
	public static int getYPos(int row) {
		// For example, with height 80 and gap 16, row 0 is at 16 and row 2 at 16 + 2 * 96 = 208.
		return getStartYPos() + row * (getStandardBlockHeight() + getStandardGapY());
	}

	/**
	 * @return how many interface rows a block shows: the larger of its visible inputs and outputs
	 */
	public static int getInterfaceRows(AbstractBlock block) {
		// Inputs and outputs are laid out side by side, so the longer of the two lists decides the
		// row count.
		return Math.max(block.getVisibleInputInterfaces().size(), block.getVisibleOutputInterfaces().size());
	}

	/**
	 * @return the height of the block: its title and its interface rows, at least a standard block
	 */
	public static int getBlockHeight(AbstractBlock block) {
		int needed = BLOCK_HEADER_HEIGHT + getInterfaceRows(block) * INTERFACE_HEIGHT;
		int cells = getNumberOfCells(block);
		// Spanning n cells also covers the n - 1 gaps between them; for example, 2 cells at height
		// 80 and gap 16 give 2 * 80 + 16 = 176.
		return Math.max(needed, cells * getStandardBlockHeight() + (cells - 1) * getStandardGapY());
	}

	/**
	 * @return the number of cells the block takes, from its own cell down (at least 1)
	 */
	public static int getNumberOfCells(AbstractBlock block) {
		int needed = BLOCK_HEADER_HEIGHT + getInterfaceRows(block) * INTERFACE_HEIGHT;
		int cell = getStandardBlockHeight() + getStandardGapY();
		// Rounds up after adding one gap, because n cells give n pitches minus one gap of room. At
		// height 80 and gap 16, 10 rows need 176 and get (176 + 16 + 95) / 96 = 2 cells, while 11
		// rows need 192 and get 3.
		return Math.max(1, (needed + getStandardGapY() + cell - 1) / cell);
	}
}
