/*
 * Handles layout requests on the main ladder part, whose children are rungs and comments. No child
 * can be created, moved or resized here, because create requests and constraints all return null.
 * Each child gets an inner selection policy that shows a single move handle and highlights rungs
 * and comments while they are selected. Highlighting is off when the report-mode flag is set
 * through isReportGenerationMode.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConstrainedLayoutEditPolicy;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Edit policy for dealing with layout issues on the rungs and comments. This
 * policy mainly just ignores requests but we also use this to handle selection
 * issues on the rungs and comments.
 */
public class MainLayoutEditPolicy extends ConstrainedLayoutEditPolicy {
	/** Whether we are dealing with a report preview as opposed to the edit part. */
	private boolean _reportMode;


	/**
	 * Ignore requests to create anything directly on the main edit part.
	 * 
	 * @param request
	 *            the create request.
	 * @return null.
	 */
	protected Command getCreateCommand(CreateRequest request) {
		// ignore.
		return null;
	}




	/**
	 * Determine the edit policy to be installed on the edit part's children.
	 * 
	 * @param child
	 *            the child edit part.
	 * @return the edit policy or null.
	 */
	protected EditPolicy createChildEditPolicy(EditPart child) {
		// Every child gets the same policy type, but the highlight calls only act on rung and
		// comment parts.
		return new MainLadderNonResizableNonMovablePolicy();
	}


	/**
	 * A null constraint means no move or resize command is ever built for the children.
	 */
	@Override
	protected Object getConstraintFor(Point point) {
		return null;
	}


	@Override
	protected Object getConstraintFor(Rectangle rect) {
		return null;
	}

	/**
	 * Non resizable, non movable selection policy for the main ladder edit part.
	 */
	class MainLadderNonResizableNonMovablePolicy extends NonResizableNonMovablePolicy {
		
		// unhighlight the child figure
		@Override
		protected void hideSelection() {
			super.hideSelection();
			// The flag is read each time selection changes, so a later call to
			// isReportGenerationMode also affects child policies that already exist.
			if (!_reportMode) {
				if (getHost() instanceof RungEditPart) {
					((RungEditPart) getHost()).highlight(false);
				}

				if (getHost() instanceof CommentEditPart) {
					((CommentEditPart) getHost()).highlight(false);
				}
			}
		}
		
		// highlight the child figure
		@Override
		protected List createSelectionHandles() {
			// The highlight is turned on here and turned off in hideSelection, so the two calls
			// always come as a pair for one selection.
			if (!_reportMode) {
				if (getHost() instanceof RungEditPart) {
					((RungEditPart) getHost()).highlight(true);
				}
				if (getHost() instanceof CommentEditPart) {
					((CommentEditPart) getHost()).highlight(true);
				}
			}
			// Unlike the parent class's eight handles, this gives only one move handle around the
			// figure.
			List list = new ArrayList();
			list.add(new MoveHandle((GraphicalEditPart) getHost()));
			return list;
		}
	}

	/**
	 * tell us if we are dealing with a report layout policy object.
	 * 
	 * @param b
	 *            true if this is the report.
	 */
	public void isReportGenerationMode(boolean b) {
		// The flag lives on this layout policy and is shared by all child policies it has created.
		_reportMode = b;
	}
}
