/*
 * Lays out the editor's content pane as a fixed grid of placeholder slots: for each page, a column
 * of input slots on the left, a grid of function-block slots in the middle, and a column of output
 * slots on the right. The constructor builds every slot and page rectangle at once, so the grid
 * does not change after construction. Coordinates are computed by getX/getY from the same size
 * constants (145x162 blocks, 140x20 IO slots, a 150-pixel left margin and a 10-pixel top margin).
 * getLocationFromXY and the getPage overloads map pixel positions back to rows, columns and pages.
 */
package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Class defines where all grid components are placed in the content pane of the editor.
 * Each page has its own rectangle which defines the size of page. Also every block section have their own placholder blocks.
 * These placeholder blocks (defines size and position) are positions on the grid and placed in the content pane.
 *
 */
public class Grid {

	/**
	 * Each page gets this many input slots and this many output slots. The page height is also
	 * split into this many equal bands to place them.
	 */
	public static final int DEFAULT_NUMBER_OF_IO = 32;

	private final List<List<PlaceHolderBlock>> _functionplaceHolders;
	private final List<List<PlaceHolderBlock>> _inputPlaceHolders;
	private final List<List<PlaceHolderBlock>> _outputPlaceHolders;
	/**
	 * Holds per-page lists, not single slots: all function pages first, then all input pages, then
	 * all output pages.
	 */
	private final List<List<PlaceHolderBlock>> _allPlaceHolders; // all place holders

	private final List<Rectangle> _pageRectangles;

	/**
	 * Rows of function blocks on one page; row numbers stored in the slots keep counting across
	 * pages.
	 */
	private final int nrBlockRows;
	private final int nrColumns;
	private final int columnSpacing;
	private final int rowSpacing;
	private final int nrPages;

	public Grid(int nrRowsPerPage, final int nrColumnsPerPage, final int columnSpacing, final int rowSpacing,
			final int nrPages) {
		this.nrBlockRows = nrRowsPerPage;
		this.nrColumns = nrColumnsPerPage;
		this.columnSpacing = columnSpacing;
		this.rowSpacing = rowSpacing;

		this.nrPages = nrPages;

		this._functionplaceHolders = new ArrayList<>();
		this._inputPlaceHolders = new ArrayList<>();
		this._outputPlaceHolders = new ArrayList<>();
		this._allPlaceHolders = new ArrayList<>();
		this._pageRectangles = new ArrayList<>();

		// initGrid fills the lists above, so the lists must be created first.
		this.initGrid();
	}

	private void initGrid() {
		// Lists are appended in page order, so index N of each per-page list belongs to page N.
		for (int page = 0; page < this.nrPages; page++) {
			this.initFunctionPlaceHolders(page);
			this.initIoPlaceHolders(page);
			this.createBorderRectangle(150, this.getPageYCoordinate(page));
		}

		// Filled after the loop, so it holds the lists of every page.
		this._allPlaceHolders.addAll(this._functionplaceHolders);
		this._allPlaceHolders.addAll(this._inputPlaceHolders);
		this._allPlaceHolders.addAll(this._outputPlaceHolders);
	}

	private int getPageYCoordinate(int page) {
		// For example, with 4 rows and rowSpacing 20 the height is 748, so page 1 starts at y = 1
		// * (748 + 10) = 758.
		return page * (this.getHeightAllBlocks() + this.rowSpacing / 2);
	}

	private void initIoPlaceHolders(int page) {
		final List<PlaceHolderBlock> inputPlaceHolders = new ArrayList<>();
		final List<PlaceHolderBlock> outputPlaceHolders = new ArrayList<>();

		for (int row = 0; row < Grid.DEFAULT_NUMBER_OF_IO; row++) {
			// The row keeps counting across pages (page 1 starts at 32), so getY places later
			// pages' inputs below earlier ones. A column of -1 is passed because getX ignores the
			// column for INPUT and OUTPUT.
			final int inputRowPos = row + page * Grid.DEFAULT_NUMBER_OF_IO;
			final Point input = this.getXYCoordinates(GEFUtil.PlaceHolderType.INPUT, inputRowPos, -1);
			inputPlaceHolders.add(new IOPlaceHolderBlock(IOType.INPUT, inputRowPos, input.x, input.y,
					140, 20));
			final int outputRowPos = row + page * Grid.DEFAULT_NUMBER_OF_IO;
			final Point output = this.getXYCoordinates(GEFUtil.PlaceHolderType.OUTPUT, outputRowPos, -1);
			outputPlaceHolders.add(new IOPlaceHolderBlock(IOType.OUTPUT, outputRowPos, output.x, output.y,
					140, 20));
		}
		this._inputPlaceHolders.add(inputPlaceHolders);
		this._outputPlaceHolders.add(outputPlaceHolders);
	}

	private void initFunctionPlaceHolders(int page) {
		final List<PlaceHolderBlock> functionplaceHolders = new ArrayList<>();
		for (int row = 0; row < this.nrBlockRows; row++) {
			for (int col = 0; col < this.nrColumns; col++) {
				// Cumulative row; for example, page 1 with 4 rows per page starts at rowPos 4.
				final int rowPos = row + page * this.nrBlockRows;
				final Point block = this.getXYCoordinates(GEFUtil.PlaceHolderType.BLOCKS, rowPos, col, page);
				functionplaceHolders.add(new FunctionPlaceholderBlock(rowPos, col, block.x, block.y,
						145, 162));
			}
		}
		this._functionplaceHolders.add(functionplaceHolders);
	}

	/**
	 * Derives the page from the row alone. This overload is used by the IO slots and by
	 * getPage(type, location).
	 */
	protected Point getXYCoordinates(GEFUtil.PlaceHolderType type, int row, int col) {
		final Point p = new Point(this.getX(type, col), this.getY(type, row));

		switch (type) {
		case BLOCKS:
			// For BLOCKS, row / nrBlockRows is the page index by integer division, so each later
			// page is pushed down by 1.5 rowSpacing. This matches the page term of the
			// four-argument getY.
			p.y = p.y + row / this.nrBlockRows * (this.rowSpacing + this.rowSpacing / 2); //rowSpacing + rowSpacing/2 for the seperationline
			break;
		case INPUT:
			// Input uses default y position
			break;
		case OUTPUT:
			// Output uses default y position
			break;
		default:
			break;
		}
		return p;
	}

	protected Point getXYCoordinates(GEFUtil.PlaceHolderType type, int row, int col, int page) {
		return new Point(this.getX(type, col), this.getY(type, row, page));
	}

	/**
	 * @param type
	 * @param col
	 * @return the x coordinate where to put the component
	 */
	private int getX(GEFUtil.PlaceHolderType type, int col) {
		switch (type) {
		case INPUT:
			return 10;
		case BLOCKS:
			// With columnSpacing 10: column 0 is at x = 160 and column 2 is at 150 + 10 + 2 * 155
			// = 470.
			return 150 + this.columnSpacing + col
					* (this.columnSpacing + 145);
		case OUTPUT:
			// Places outputs just right of the page rectangle, which starts at x = 150 and is
			// getWidthAllBlocks wide.
			return 150 + this.getWidthAllBlocks();
		default:
			return 10;
		}
	}

	/**
	 * y-value of the coordinate from the top
	 * @param type
	 * @param row
	 * @return the y-coordinate where the component must be placed
	 */
	private int getY(GEFUtil.PlaceHolderType type, int row) {
		switch (type) {
		case INPUT:
			// Multiplies before dividing, so rounding happens once. For example, with a height of
			// 748, row 33 gives 10 + 24684 / 32 = 781.
			return 10 + row * this.getHeightAllBlocks() / Grid.DEFAULT_NUMBER_OF_IO;
		case BLOCKS:
			return 10 + row * (162 + this.rowSpacing);
		case OUTPUT:
			return 10 + row * this.getHeightAllBlocks() / Grid.DEFAULT_NUMBER_OF_IO;
		default:
			return 10;
		}
	}

	private int getY(GEFUtil.PlaceHolderType type, int row, int page) {
		switch (type) {
		case INPUT:
			return 10 + row * this.getHeightAllBlocks() / Grid.DEFAULT_NUMBER_OF_IO;
		case BLOCKS:
			// With rowSpacing 20, page 1 row 0 (rowPos 4) gives 10 + 4 * 182 + 30 = 768.
			return 10 + row * (162 + this.rowSpacing) + page * //
					(this.rowSpacing + this.rowSpacing / 2); // rowSpacing + rowSpacing/2 for the seperationline
		case OUTPUT:
			return 10 + row * this.getHeightAllBlocks() / Grid.DEFAULT_NUMBER_OF_IO;
		default:
			return 10;
		}
	}

	/**
	 * Rectangles are stored in call order, and getPageRectangle and getPage(Rectangle) index them
	 * by page number.
	 */
	public void createBorderRectangle(int xStartPos, int yStartPosition) {
		this._pageRectangles.add(new Rectangle(xStartPos, yStartPosition, this.getWidthAllBlocks(), this
				.getHeightAllBlocks()));
	}

	/**
	 * Returns the grid's stored per-page list, not a copy, so changes made by a caller affect the
	 * grid.
	 */
	List<PlaceHolderBlock> getPlaceHolderBlockList(GEFUtil.PlaceHolderType colum, int page) {
		List<PlaceHolderBlock> blockList = new ArrayList<>();

		switch (colum) {
		case INPUT:
			blockList = this.getInputPlaceHolders(page);
			break;
		case BLOCKS:
			blockList = this.getFunctionPlaceHoldersBlocks(page);
			break;
		case OUTPUT:
			blockList = this.getOutputPlaceHolders(page);
			break;
		// Any other type is logged and an empty new list is returned.
		default:
			MotionLogger.logError(new Exception(
					"Error finding Placeholder block in Workspace.findEmptyPlaceHolderBlock(). Unkown type: "
							+ colum));
			break;
		}

		return blockList;
	}

	List<PlaceHolderBlock> getAllPlaceHolderBlockList(GEFUtil.PlaceHolderType colum) {
		List<PlaceHolderBlock> blockList = new ArrayList<>();

		switch (colum) {
		case INPUT:
			blockList = this.getAllInputPlaceHolders();
			break;
		case BLOCKS:
			blockList = this.getAllFunctionPlaceHoldersBlocks();
			break;
		case OUTPUT:
			blockList = this.getAllOutputPlaceHolders();
			break;
		default:
			MotionLogger.logError(new Exception(
					"Error finding Placeholder block in Workspace.findEmptyPlaceHolderBlock(). Unkown type: "
							+ colum));
			break;
		}

		return blockList;
	}

	public List<PlaceHolderBlock> getInputPlaceHolders(int pageNumber) {
		// The assert only runs with assertions enabled; otherwise a page that is out of range
		// fails in List.get.
		assert pageNumber < this._inputPlaceHolders.size();
		return this._inputPlaceHolders.get(pageNumber);
	}

	public List<PlaceHolderBlock> getOutputPlaceHolders(int pageNumber) {
		assert pageNumber < this._outputPlaceHolders.size();
		return this._outputPlaceHolders.get(pageNumber);
	}

	public List<PlaceHolderBlock> getFunctionPlaceHoldersBlocks(int pageNumber) {
		assert pageNumber < this._functionplaceHolders.size();
		return this._functionplaceHolders.get(pageNumber);
	}

	/**
	 * @param pageNumber
	 * @return All page holders for a certain page
	 */
	public List<PlaceHolderBlock> getAllPlaceHoldersFromPage(int pageNumber) {
		// The function blocks, inputs and outputs of page pageNumber are combined into a new list.
		assert pageNumber < this._functionplaceHolders.size();
		// Builds a fresh list ordered function slots, inputs, then outputs, so callers may change
		// it freely.
		final List<PlaceHolderBlock> pagePlaceHolders = new ArrayList<>(this._functionplaceHolders.get(pageNumber));
		pagePlaceHolders.addAll(this._inputPlaceHolders.get(pageNumber));
		pagePlaceHolders.addAll(this._outputPlaceHolders.get(pageNumber));
		return pagePlaceHolders;
	}

	public List<PlaceHolderBlock> getAllInputPlaceHolders() {
		return this._inputPlaceHolders.stream().flatMap(l -> l.stream()).collect(Collectors.toList());
	}

	public List<PlaceHolderBlock> getAllOutputPlaceHolders() {
		return this._outputPlaceHolders.stream().flatMap(l -> l.stream()).collect(Collectors.toList());
	}

	public List<PlaceHolderBlock> getAllFunctionPlaceHoldersBlocks() {
		return this._functionplaceHolders.stream().flatMap(l -> l.stream()).collect(Collectors.toList());
	}

	/**
	 * @return all place holders for all pages
	 */
	public List<PlaceHolderBlock> getAllPlaceHolders() {
		// The result is grouped by kind, not by page: all function slots of every page come first,
		// then inputs, then outputs.
		return this._allPlaceHolders.stream().flatMap(l -> l.stream()).collect(Collectors.toList());
	}

	int getWidthAllBlocks() {
		// For example, 3 columns with spacing 10 give 435 + 40 = 475: a gap before each column and
		// one after the last.
		return 145 * this.nrColumns + this.columnSpacing * (this.nrColumns + 1);
	}

	int getHeightAllBlocks() {
		// For example, 4 rows with spacing 20 give 648 + 100 = 748.
		return 162 * this.nrBlockRows + this.rowSpacing * (this.nrBlockRows + 1);
	}

	Location getLocationFromXY(GEFUtil.PlaceHolderType type, int x, int y) {
		int col = 0;

		switch (type) {
		case INPUT:
			// DO nothing!
			break;
		case BLOCKS:
			// Inverts getX for BLOCKS; for example, x = 470 with spacing 10 gives (470 - 160) /
			// 155 = 2. For IO types the column stays 0.
			col = (x - (150 + this.columnSpacing))
					/ (this.columnSpacing + 145);
			break;
		case OUTPUT:
			// Do nothing!
			break;
		default:
			break;
		}

		int row = 0;
		switch (type) {
		case INPUT:
			//We devide in number of rows
			row = (y - 10) / (this.getHeightAllBlocks() / Grid.DEFAULT_NUMBER_OF_IO);
			break;
		case BLOCKS:
			// For example, y = 768 with rowSpacing 20 gives 758 / 182 = 4.
			row = (y - 10) / (162 + this.rowSpacing);
			break;
		case OUTPUT:
			//We devide in number of rows
			row = (y - 10) / (this.getHeightAllBlocks() / Grid.DEFAULT_NUMBER_OF_IO);
			break;
		default: // NOTHING TO DO
			break;
		}

		return GEFUtil.createLocation(col, row);
	}

	int getPage(GEFUtil.PlaceHolderType type, Location location) {
		// Location Y holds the row and Location X holds the column.
		final Point xy = this.getXYCoordinates(type, location.getY(), location.getX());
		return this.getPage(xy.x, xy.y);
	}

	int getPage(int x, int y) {
		// Page is the y value divided by one page height, e.g. 781 / 748 = 1.
		return y / this.getHeightAllBlocks();
	}

	/**
	 * @param page number
	 * @return the rectanlge of a certain page
	 */
	Rectangle getPageRectangle(int page) {
		return this._pageRectangles.get(page); 
	}

	/**
	 * @param location current location (rectangle) which is moved
	 * @return page where it should be added
	 */
	public int getPage(Rectangle location) {
		// Returns a 1-based page: the first page whose rectangle bottom lies below the moved
		// rectangle's bottom, plus one. For example, with pages spanning y 0..748 and 758..1506, a
		// bottom at 800 returns 2. The result stays -1 if the rectangle reaches below every page.
		int page = -1; // error
		for (int i = 0; i < this._pageRectangles.size(); i++) {
			final Rectangle currentPageRectangle = this._pageRectangles.get(i);
			final Point bottomOfCurrentPage = currentPageRectangle.getBottom();
			final Point bottomOfMoveObject = location.getBottom();
			if (bottomOfMoveObject.y < bottomOfCurrentPage.y) {
				page = i + 1;
				break;
			}
		}
		return page;
	}

}
