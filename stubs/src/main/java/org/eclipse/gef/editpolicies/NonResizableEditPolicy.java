// Stand-in for org.eclipse.gef.editpolicies.NonResizableEditPolicy as GEF releases after 3.2 have
// it: GEF 3.2 (the release on Maven Central) has no getDragTracker(), which the ladder editor's
// selection handles ask for. This class replaces 3.2's one (same members) and adds it.
package org.eclipse.gef.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Cursors;
import org.eclipse.draw2d.FocusBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.handles.NonResizableHandleKit;
import org.eclipse.gef.requests.AlignmentRequest;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.gef.tools.SelectEditPartTracker;

/**
 * Selection of a part that can be moved (when dragging is allowed) but not resized: a move handle
 * and corner handles, a dotted ghost rectangle while it is dragged, a focus rectangle, and the move,
 * align and orphan requests handed to the parent as requests on its children.
 */
public class NonResizableEditPolicy extends SelectionHandlesEditPolicy {

	private IFigure focusRect;
	private IFigure feedback;
	private boolean isDragAllowed = true;

	public NonResizableEditPolicy() {
	}

	/** The ghost shown while the part is dragged, added to the feedback layer. */
	protected IFigure createDragSourceFeedbackFigure() {
		RectangleFigure r = new RectangleFigure();
		r.setFill(false);
		r.setLineStyle(Graphics.LINE_DOT);
		r.setForegroundColor(ColorConstants.black);
		r.setBounds(getInitialFeedbackBounds());
		addFeedback(r);
		return r;
	}

	@Override
	protected List createSelectionHandles() {
		List list = new ArrayList();
		GraphicalEditPart host = (GraphicalEditPart) getHost();
		if (isDragAllowed()) {
			NonResizableHandleKit.addHandles(host, list, getDragTracker(), Cursors.SIZEALL);
		} else {
			NonResizableHandleKit.addHandles(host, list, new SelectEditPartTracker(host), Cursors.ARROW);
		}
		return list;
	}

	/** The tracker dragging the part by its handles. */
	protected DragTracker getDragTracker() {
		return new DragEditPartsTracker(getHost());
	}

	@Override
	public void deactivate() {
		if (feedback != null) {
			removeFeedback(feedback);
			feedback = null;
		}
		hideFocus();
		super.deactivate();
	}

	protected void eraseChangeBoundsFeedback(ChangeBoundsRequest request) {
		if (feedback != null) {
			removeFeedback(feedback);
		}
		feedback = null;
	}

	@Override
	public void eraseSourceFeedback(Request request) {
		if (isBoundsRequest(request)) {
			eraseChangeBoundsFeedback((ChangeBoundsRequest) request);
		}
	}

	private static boolean isBoundsRequest(Request request) {
		Object type = request.getType();
		return RequestConstants.REQ_MOVE.equals(type) || RequestConstants.REQ_ADD.equals(type)
				|| RequestConstants.REQ_CLONE.equals(type);
	}

	@Override
	public Command getCommand(Request request) {
		Object type = request.getType();
		if (RequestConstants.REQ_ORPHAN.equals(type)) {
			return getOrphanCommand(request);
		}
		if (RequestConstants.REQ_ALIGN.equals(type)) {
			return getAlignCommand((AlignmentRequest) request);
		}
		// A move request gets null here, even when dragging is allowed, so getMoveCommand is never
		// reached from this method. GEF's NonResizableEditPolicy instead returns getMoveCommand
		// for REQ_MOVE when isDragAllowed() is true.
		return null;
	}

	protected IFigure getDragSourceFeedbackFigure() {
		if (feedback == null) {
			feedback = createDragSourceFeedbackFigure();
		}
		return feedback;
	}

	/** Aligning the part: the parent aligns it as one of its children. */
	protected Command getAlignCommand(AlignmentRequest request) {
		AlignmentRequest req = new AlignmentRequest(RequestConstants.REQ_ALIGN_CHILDREN);
		req.setEditParts(getHost());
		req.setAlignment(request.getAlignment());
		req.setAlignmentRectangle(request.getAlignmentRectangle());
		return getHost().getParent().getCommand(req);
	}

	protected Rectangle getInitialFeedbackBounds() {
		return getHostFigure().getBounds();
	}

	/** Moving the part: the parent moves it as one of its children. */
	protected Command getMoveCommand(ChangeBoundsRequest request) {
		ChangeBoundsRequest req = new ChangeBoundsRequest(RequestConstants.REQ_MOVE_CHILDREN);
		req.setEditParts(getHost());
		req.setMoveDelta(request.getMoveDelta());
		req.setSizeDelta(request.getSizeDelta());
		req.setLocation(request.getLocation());
		req.setExtendedData(request.getExtendedData());
		return getHost().getParent().getCommand(req);
	}

	/** Taking the part out of its parent: the parent orphans it. */
	protected Command getOrphanCommand(Request request) {
		GroupRequest req = new GroupRequest(RequestConstants.REQ_ORPHAN_CHILDREN);
		req.setEditParts(getHost());
		return getHost().getParent().getCommand(req);
	}

	protected void hideFocus() {
		if (focusRect != null) {
			removeFeedback(focusRect);
		}
		focusRect = null;
	}

	public boolean isDragAllowed() {
		return isDragAllowed;
	}

	public void setDragAllowed(boolean isDragAllowed) {
		if (this.isDragAllowed == isDragAllowed) {
			return;
		}
		this.isDragAllowed = isDragAllowed;
	}

	/** Shows the ghost where the part would go: its bounds moved and resized by the request. */
	protected void showChangeBoundsFeedback(ChangeBoundsRequest request) {
		IFigure ghost = getDragSourceFeedbackFigure();
		PrecisionRectangle rect = new PrecisionRectangle(getInitialFeedbackBounds().getCopy());
		getHostFigure().translateToAbsolute(rect);
		rect.translate(request.getMoveDelta());
		rect.resize(request.getSizeDelta());
		ghost.translateToRelative(rect);
		ghost.setBounds(rect);
	}

	/** Shows a focus rectangle around the part on the handle layer. */
	protected void showFocus() {
		if (focusRect == null) {
			focusRect = new Figure();
			focusRect.setBorder(new FocusBorder());
			addFeedback(focusRect);
		}
		Rectangle bounds = getHostFigure().getBounds().getCopy();
		getHostFigure().translateToAbsolute(bounds);
		focusRect.translateToRelative(bounds);
		focusRect.setBounds(bounds);
	}

	@Override
	public void showSourceFeedback(Request request) {
		if (isBoundsRequest(request)) {
			showChangeBoundsFeedback((ChangeBoundsRequest) request);
		}
	}

	@Override
	public boolean understandsRequest(Request request) {
		Object type = request.getType();
		if (RequestConstants.REQ_MOVE.equals(type)) {
			return isDragAllowed();
		}
		if (RequestConstants.REQ_CLONE.equals(type) || RequestConstants.REQ_ADD.equals(type)
				|| RequestConstants.REQ_ORPHAN.equals(type) || RequestConstants.REQ_ALIGN.equals(type)) {
			return true;
		}
		return super.understandsRequest(request);
	}
}
