/*
 * Gives a selected edit part a move handle and eight handles at its edges and corners, which look
 * like resize handles but only select. Each handle gets its own SelectEditPartTracker with an
 * arrow cursor, so dragging a handle selects the host and never moves or resizes the model.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.SharedCursors;
import org.eclipse.gef.editpolicies.SelectionHandlesEditPolicy;
import org.eclipse.gef.handles.NonResizableHandleKit;
import org.eclipse.gef.handles.ResizableHandleKit;
import org.eclipse.gef.tools.SelectEditPartTracker;

/**
 * default draw2d edit policy that looks like resizable edit part except that it
 * doesn't perform any resizing operation and doesn't do any model modify
 * operations.
 */
public class NonResizableNonMovablePolicy extends SelectionHandlesEditPolicy {

	@SuppressWarnings("unchecked")
	@Override
	protected List createSelectionHandles() {
		// The handles are added in order: the move handle first, then the four sides, then the
		// four corners.
		List list = new ArrayList();
		createMoveHandle(list);
		createDragHandle(list, PositionConstants.NORTH);
		createDragHandle(list, PositionConstants.EAST);
		createDragHandle(list, PositionConstants.SOUTH);
		createDragHandle(list, PositionConstants.WEST);
		createDragHandle(list, PositionConstants.SOUTH_EAST);
		createDragHandle(list, PositionConstants.SOUTH_WEST);
		createDragHandle(list, PositionConstants.NORTH_WEST);
		createDragHandle(list, PositionConstants.NORTH_EAST);
		return list;
	}

	/**
	 * Creates a new DirectionHandle at the given position and adds it to the given List.
	 */
	@SuppressWarnings("unchecked")
	protected void createDragHandle(List handles, int direction) {
		// The select tracker in place of a resize tracker keeps the handles free of any effect on
		// the model.
		NonResizableHandleKit.addHandle((GraphicalEditPart) getHost(), handles,
				direction, getSelectTracker(), SharedCursors.ARROW);
	}

	/**
	 * Creates the moving handle
	 */
	@SuppressWarnings("unchecked")
	protected void createMoveHandle(List handles) {
		// The move handle also uses a select tracker, so dragging the outline does not move the
		// part.
		ResizableHandleKit.addMoveHandle((GraphicalEditPart) getHost(), handles,
				getSelectTracker(), SharedCursors.ARROW);
	}

	/**
	 * Gets the select tracker.
	 * 
	 * @return the select tracker.
	 */
	protected SelectEditPartTracker getSelectTracker() {
		// A new tracker is made on each call, so no two handles share one.
		return new SelectEditPartTracker(getHost());
	}
}
