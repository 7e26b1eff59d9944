package com.dravera.pas.motion.safetycard.common.gui.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil.PlaceHolderType;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOEditPart;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;

import java.util.List;
import java.util.Optional;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;

/**
 * A workspace models the container that has a grid of place-holder blocks and provides services for determining where on the workspace
 * a new block can be placed and what type of move operations are possible.
 * 
 */
public final class Workspace {

	private final Grid _grid;
	private final SafetyCard _safetyCard;
	private final int nrRowsPerPage;
	private final int nrColumns;
	private final int nrPages;
	private final int columnSpacing;
	private final int rowSpacing;

	/**
	 * Workspace constructor that makes a call to setup the grid of place holder blocks that represent the workspace area.
	 * 
	 * @param safetyCard The SafetyCard model element associated with this workspace.
	 */
	public Workspace(SafetyCard safetyCard)
	{
		this._safetyCard = safetyCard;
		SafetyCardWorkspaceSettings settings = _safetyCard.getWorkspaceSettings();
		nrPages = settings.getPages();
		nrColumns = settings.getColumns();
		nrRowsPerPage = settings.getRows();
		columnSpacing = settings.getColumnSpacing();
		rowSpacing = settings.getRowSpacing();

		// The grid is built once from the settings read here, so later changes to the card's
		// workspace settings are not reflected until a new Workspace is created.
		_grid = new Grid(nrRowsPerPage, nrColumns, columnSpacing, rowSpacing, nrPages);
	}

	/**
	 * Return a list of all place holder blocks that represents the function blocks on the workspace
	 * 
	 * @return the list of function place holder places
	 */
	public List<PlaceHolderBlock> getBlockPlaceHolders()
	{
		return _grid.getAllFunctionPlaceHoldersBlocks();
	}

	/**
	 * Return a list of all place holder blocks that represents the input blocks on the workspace
	 * 
	 * @return the list of all input place holder places
	 */
	public List<PlaceHolderBlock> getInputPlaceHolders()
	{
		return _grid.getAllInputPlaceHolders();
	}

	/**
	 * Return a list of all place holder blocks that represents the output blocks on the workspace
	 * 
	 * @return the list of all output place holder places
	 */
	public List<PlaceHolderBlock> getOutputPlaceHolders()
	{
		return _grid.getAllOutputPlaceHolders();
	}

	/**
	 * Returns a list of all place holder blocks that represents all blocks on the workspace.
	 * 
	 * @return the list of all blocks place holder places
	 */
	public List<PlaceHolderBlock> getAllPlaceHolders()
	{
		return _grid.getAllPlaceHolders();
	}

	/**
	 * Return true if it is allowed to move the editPart to the destination rectangle, that is if the
	 * destination place holder is not in use.
	 *
	 * @param editPart The editpart that is actually moved
	 * @param type  The place holder type classification for the editpart: blocks, input or output
	 * @param current The rectangle that represents the origin or starting point of the editpart move
	 * @param destination The rectangle that represents the destination of the editpart move
	 * @return true if it is allowed to move the edit part
	 */
	public boolean isMoveAllowed(AMotionEditPart editPart, PlaceHolderType type, Rectangle current, Rectangle destination)
	{
		// Only occupancy of the destination is checked; the edit part and current rectangle are
		// not consulted, so moving onto another page is allowed here even for connected parts.
		return !isPlaceHolderInUse(type, destination);
	}

	/* Return true if move is permitted to another page. This check focuses on moving editParts with connections */
	private boolean isMovePermittedToAnotherPage(AMotionEditPart child)
	{
		boolean canMoveToOtherPage = false;

		// The instanceof test always holds for a non-null argument and is false for null, so a
		// null child yields false rather than an exception.
		if (child instanceof AMotionEditPart)
		{
			AMotionEditPart nodePart = (AMotionEditPart) child;
			// IO parts answer for themselves through isConnected; other parts count as connected
			// if either their source or target connection list is non-empty, with a null list
			// treated as empty.
			if (nodePart instanceof IOEditPart)
			{
				IOEditPart part = (IOEditPart) nodePart;
				canMoveToOtherPage = !part.isConnected();
			}
			else
			{
				boolean hasNoSourceConnections = ((nodePart.getSourceConnections() == null) || (nodePart.getSourceConnections().size() == 0));
				boolean hasNoTargetConnections = ((nodePart.getTargetConnections() == null) || (nodePart.getTargetConnections().size() == 0));
				canMoveToOtherPage = hasNoSourceConnections && hasNoTargetConnections;
			}
		}
		return canMoveToOtherPage;
	}

	/**
	 * Return true if both rectangles are on the same page of the workspace
	 * 
	 * @param current the current rectangle
	 * @param destination the destination rectangle
	 * @return true if both rectangles are on the same page
	 */
	public boolean isEditPartOnTheSamePage(Rectangle current, Rectangle destination)
	{
		int pageForCurrent = _grid.getPage(current);
		int pageForDestiation = _grid.getPage(destination);

		// getPage returns -1 for a rectangle outside every page, so two rectangles that both lie
		// off the grid are reported as not on the same page.
		boolean isSamePage = pageForCurrent != -1 && pageForDestiation != -1
				&& pageForCurrent == pageForDestiation;
		return isSamePage;
	}

	/**
	 * Determines if the place holder at the given workspace location is already used.
	 * 
	 * @param type    The place holder block type the editPart falls into either a blocks, input or output area.
	 * @param destination   The workspace location of the block in question
	 * @return true if the place holder block is in use.
	 */
	private boolean isPlaceHolderInUse(PlaceHolderType type, Location destination)
	{
		switch (type){
		case BLOCKS:
			EList<Function> functions = _safetyCard.getFunctionsContainer().getFunctions();
			for (Function f : functions) {
				// Location X and Y are compared against the destination as workspace grid
				// coordinates, not pixels; any function at the same cell counts as occupying it,
				// including the one being moved.
				if (f.getLocation().getX() == destination.getX() && f.getLocation().getY() == destination.getY()) {
					return true;
				}
			}
			break;
		default:
			EList<? extends IO> ios = _safetyCard.getSafetyCardIOConfigs().getIos();
			for (IO io : ios) {
				// The place holder type and IO type are matched by comparing enum name strings
				// with ==, which relies on both names being the same interned constant; IOs
				// without a location are skipped.
				if (type.name() == io.getIoType().name() && io.getLocation() != null) {
					if ((io.getLocation().getX() == destination.getX()) && (io.getLocation().getY() == destination.getY())){
						return true;
					}
				}
			}
			break;

		}
		return false;
	}

	/**
	 * Return the bounding rectangle of the given page of the grid
	 * 
	 * @param page Page numbered starting at 0
	 * @return the bounding rectangle.
	 */
	public Rectangle getBorderRectangle(int page)
	{
		return _grid.getPageRectangle(page);
	}

	/**
	 * The number of pages in the workspace
	 * 
	 * @return an integer representing the number of pages.
	 */
	public int getNrPages()
	{
		return nrPages;
	}

	/**
	 * Return the x and y coordinates related to the block at the given location of the grid.
	 * 
	 * @param type       The place holder type for which the translate should take place on 
	 *                    For a list of types see {@see PlaceHolderType}.
	 * @param location    The workspace location (row and column) of the block.
	 * @return a point
	 */
	public Point getXYCoordinates(PlaceHolderType type, Location location)
	{
		// With no location the caller receives (0, 1) instead of a grid position, and only a
		// warning is logged.
		Point point = new Point(0, 1);

		if (location != null)
		{
			// The grid takes row then column, so the location's Y is passed as the row and X as
			// the column.
			point = _grid.getXYCoordinates(type, location.getY(), location.getX());
		}
		else
		{
			MotionLogger.logWarning("Block does not have GEF editor x,y location information.\n " +
					"Placing block in next available space.");
		}
		return point;
	}

	/**
	 * Return the Location (workspace x,y,page) translated from a rectangle.
	 * 
	 * @param type       The place holder type for which the translation should take place on 
	 *                    For a list of types see {@see PlaceHolderType}.
	 * @param r           The rectangle that represents where on the grid the element lies.
	 * @return the diagram location of this element
	 */
	public Location translateTotWorkspaceLocation(PlaceHolderType type, Rectangle r)
	{
		return _grid.getLocationFromXY(type, r.x, r.y);
	}

	/**
	 * Get the place holder block that has the largest intersection with the destination rectangle.
	 * 
	 * @param type The place holder type upon which the search is narrowed
	 * @param current The current workspace location of the block
	 * @param deltaToDestination A rectangle that represents the x,y position from the current
	 *            location to the destination in the grid.
	 * @return The block that intersects with the destination rectangle. This may be empty if a block
	 *         cannot be found.
	 */
	public Optional<PlaceHolderBlock> getNearestPlaceHolder(PlaceHolderType type, Location current, Rectangle deltaToDestination)
	{
		PlaceHolderBlock bestMatchPlaceHolder = null;
		Point xy = getXYCoordinates(type, current);

		// The destination is the current block's pixel origin shifted by the drag delta, e.g.
		// origin (100, 40) with delta (30, -10) gives a rectangle at (130, 30).
		Rectangle destination = GEFUtil.createRectangle(type, xy.x + deltaToDestination.x, xy.y + deltaToDestination.y);
		List<PlaceHolderBlock> placeHolderBlockList = _grid
				.getPlaceHolderBlockList(type, _grid.getPage(destination.x, destination.y));

		int largestArea = 0;
		for (PlaceHolderBlock placeHolderBlock : placeHolderBlockList)
		{
			Rectangle placeHolderRectangle = placeHolderBlock.getBounds();
			Rectangle unionRectangle = placeHolderRectangle.getIntersection(destination);
			// The best match is the place holder with the largest overlap area; ties keep the
			// first one found, and zero-area overlaps never win, so empty is returned when nothing
			// overlaps.
			if (unionRectangle != null)
			{
				int unionArea = unionRectangle.getSize().getArea();
				if (unionArea > largestArea)
				{
					largestArea = unionArea;
					bestMatchPlaceHolder = placeHolderBlock;
				}
			}
		}

		return bestMatchPlaceHolder == null ? Optional.empty() : Optional.of(bestMatchPlaceHolder);
	}

	/**
	 * Determines if the place holder at the given workspace x,y location is already used.
	 * 
	 * @param type    The place holder block type the editPart falls into either a blocks, input or output area.
	 * @param r   The rectangle that represents the x,y location of the block in question
	 * @return true if the place holder block is in use.
	 */
	public boolean isPlaceHolderInUse(final PlaceHolderType type, final Rectangle r)
	{
		// The rectangle's top-left corner is converted to a workspace cell before checking
		// occupancy.
		Location location = translateTotWorkspaceLocation(type, r);
		return isPlaceHolderInUse(type,  location);
	}
}
