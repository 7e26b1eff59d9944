/*
 * Lays out the notes attached to a ladder node and lets the user move and resize them. Each
 * NoteEditPart child gets a ResizableEditPolicy that draws its feedback on the "Grid Layer". Move
 * and resize requests become a MoveAndResizeNoteCommand, but only when the new size is within
 * fixed limits and both corners of the dragged image lie inside the viewer's viewport. Create
 * requests and point- or rectangle-based constraints are not supported, so children are placed
 * only by the custom change-constraint logic.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes.MoveAndResizeNoteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConstrainedLayoutEditPolicy;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.swt.widgets.Control;

/**
 * Edit policy for handling requests on any child parts belonging to the Ladder node parts.
 */
public class LadderNodeChildLayoutEditPolicy extends ConstrainedLayoutEditPolicy {

	/**
	 * Return null - we don't allow any new child edit parts to be created
	 * within the new model.
	 * 
	 * @param request
	 *            the request.
	 * @return null.
	 */
	protected Command getCreateCommand(CreateRequest request) {
		// Nodes cannot gain new children through a create request.
		return null;
	}

	/**
	 * Customize the change constraint command for the editpart's children.
	 * 
	 * @param request
	 *            the request.
	 * @return the move and resize command (or null).
	 */
	@Override
	protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint) {
		// Only move and resize requests are handled; any other bounds request gets null.
		if (REQ_MOVE_CHILDREN.equals(request.getType()) || REQ_RESIZE_CHILDREN.equals(request.getType())) {
			Note note = (Note) child.getModel();

			if (child instanceof GraphicalEditPart) {
				GraphicalEditPart gChild = (GraphicalEditPart) child;
				// The mouse location is copied, so translating it later does not change the
				// request.
				Point location = request.getLocation().getCopy();

				// work out the copies
				Point translatablePoint = location.getCopy();

				// get the real figure bounds in container co-ordinates
				IFigure noteFigure = gChild.getFigure();
				// The figure bounds are in container coordinates, so the mouse point is translated
				// into the same space before the two are compared.
				Rectangle noteBounds = noteFigure.getBounds();

				// translate the point to container relative to work out the
				// difference between the mouse position and the top left of the
				// figure.
				noteFigure.translateToRelative(translatablePoint);
				Point topLeftActualNoteLocation = noteBounds.getTopLeft();

				// Now we need to work out where the top left of the drag
				// image is relative to the real figure. We add the delta
				// movement on here.
				int offsetX = translatablePoint.x() - topLeftActualNoteLocation.x()
						- request.getMoveDelta().x();
				// The offset is how far the mouse sits from the figure's top-left, less the drag
				// delta. Suppose the translated point is (180,130), the top-left is (170,120) and
				// the delta is (10,5). The offset is then (0,5), and a mouse at (200,150) puts the
				// drag image's top-left at (200,145).
				int offsetY = translatablePoint.y() - topLeftActualNoteLocation.y()
						- request.getMoveDelta().y();

				// now the top left of the drag image.
				Point topLeftDragImage = new Point(location.x() - offsetX, location.y()
						- offsetY);

				// work out the bottom right of the drag image. First we need
				// the size of the drag image (and that includes the size delta
				// if it is a sizing operation).
				int noteWidth = noteBounds.width();
				// During a resize the size change is added to the current bounds. For example, a
				// width of 150 with a delta of 40 is checked as 190.
				int noteHeight = noteBounds.height();
				if (REQ_RESIZE_CHILDREN.equals(request.getType())) {
					noteWidth += request.getSizeDelta().width();
					noteHeight += request.getSizeDelta().height();
				}
				// A size outside the limits gives null, whatever the position.
				if (isLegalSize(noteWidth, noteHeight)) {
					Point bottomRightDragImage = new Point(topLeftDragImage.x() + noteWidth,
							topLeftDragImage.y() + noteHeight);

					// validate the new location we want to put the note figure
					// in. If it's off the edit part canvas then it's not
					// allowed.
					Control containerControl = gChild.getViewer().getControl();
					// The position check needs a FigureCanvas to supply a viewport. With any other
					// control, the method returns null.
					if (containerControl instanceof FigureCanvas) {
						Viewport viewport = ((FigureCanvas) containerControl).getViewport();
						// Both corners must lie inside the viewport. If either falls outside the
						// visible canvas area, the drag is refused.
						return viewport.containsPoint(topLeftDragImage)
								&& viewport.containsPoint(bottomRightDragImage) ? new MoveAndResizeNoteCommand(note,
								request) : null;
					}
				}
			}
		}
		return null;
	}

	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		EditPolicy childPolicy = null;
		if (child instanceof NoteEditPart) {
			// Only note children get a policy. Other children get null, so they have no selection
			// or resize handling from this container.
			childPolicy = new ResizableEditPolicy() {
				@Override
				protected IFigure getFeedbackLayer() {
					// Feedback is drawn on the layer registered as "Grid Layer", not on the
					// default feedback layer.
					return getLayer("Grid Layer");
				}
			};
		}
		return childPolicy;
	}

	/**
	 * Both constraint methods return null because positions are worked out in
	 * createChangeConstraintCommand and not from a constraint object.
	 */
	@Override
	protected Object getConstraintFor(Point point) {
		// returning null - not handling requests based on this.
		return null;
	}

	@Override
	protected Object getConstraintFor(Rectangle rect) {
		// returning null - not handling requests based on this.
		return null;
	}

	/**
	 * Check that the new note size is within the limits allowed.
	 * 
	 * @param noteWidth
	 *            the width of the note.
	 * @param noteHeight
	 *            the height of the note.
	 * @return true if this is allowed.
	 */
	private boolean isLegalSize(int noteWidth, int noteHeight) {
		// Limits are inclusive: widths from 112 to 300 and heights from 33 to 340 are legal, so a
		// width of 111 or a height of 341 is refused.
		if (noteWidth < 112 || noteWidth > 300) {
			return false;
		}
		if (noteHeight < 33 || noteHeight > 340) {
			return false;
		}
		return true;
	}
}
