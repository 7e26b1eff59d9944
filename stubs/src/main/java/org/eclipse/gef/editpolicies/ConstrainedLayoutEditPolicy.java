// Stand-in for org.eclipse.gef.editpolicies.ConstrainedLayoutEditPolicy as GEF releases after 3.2
// have it: in GEF 3.2 (the release on Maven Central) createChangeConstraintCommand(EditPart,
// Object) is abstract; later releases give it a body (no command), and the ladder editor's layout
// policies, written for those, do not implement it. This class replaces 3.2's one (same members).
package org.eclipse.gef.editpolicies;

import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.AlignmentRequest;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * A layout policy for a container whose layout places each child by a constraint (a location or
 * bounds): moving, resizing, aligning, adding and cloning children become commands that set the
 * child's new constraint, worked out from the request in the container's coordinates.
 */
public abstract class ConstrainedLayoutEditPolicy extends LayoutEditPolicy {

	public ConstrainedLayoutEditPolicy() {
	}

	/** The command adding a child with the constraint; none by default. */
	protected Command createAddCommand(EditPart child, Object constraint) {
		return null;
	}

	protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint) {
		return createChangeConstraintCommand(child, constraint);
	}

	/** The command giving a child its new constraint; none by default. */
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		return null;
	}

	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return new ResizableEditPolicy();
	}

	@Override
	protected Command getAddCommand(Request generic) {
		ChangeBoundsRequest request = (ChangeBoundsRequest) generic;
		CompoundCommand command = new CompoundCommand();
		command.setDebugLabel("Add in ConstrainedLayoutEditPolicy"); //$NON-NLS-1$
		for (Object o : request.getEditParts()) {
			GraphicalEditPart child = (GraphicalEditPart) o;
			Object constraint = getConstraintFor(request, child);
			command.add(createAddCommand(child, translateToModelConstraint(constraint)));
		}
		return command.unwrap();
	}

	protected Command getAlignChildrenCommand(AlignmentRequest request) {
		return getResizeChildrenCommand(request);
	}

	@Override
	public Command getCommand(Request request) {
		if (RequestConstants.REQ_RESIZE_CHILDREN.equals(request.getType())) {
			return getResizeChildrenCommand((ChangeBoundsRequest) request);
		}
		if (RequestConstants.REQ_ALIGN_CHILDREN.equals(request.getType())) {
			return getAlignChildrenCommand((AlignmentRequest) request);
		}
		return super.getCommand(request);
	}

	/**
	 * The child's bounds after the request's move and resize, in the container's coordinates.
	 */
	protected Object getConstraintFor(ChangeBoundsRequest request, GraphicalEditPart child) {
		// Unlike GEF's version, a pure move here does not keep the size of the child's current
		// constraint, a resize is not held to the child's minimum size, and the bounds stay
		// integer rather than precise, so scaled coordinates are rounded.
		Rectangle r = child.getFigure().getBounds().getCopy();
		child.getFigure().translateToAbsolute(r);
		r = request.getTransformedRectangle(r);
		toContainer(r);
		return getConstraintFor(r);
	}

	protected abstract Object getConstraintFor(Point point);

	protected abstract Object getConstraintFor(Rectangle rect);

	/**
	 * The constraint of a new child at the request's location (and size, when it has one).
	 */
	protected Object getConstraintFor(CreateRequest request) {
		Point where = request.getLocation().getCopy();
		Dimension size = request.getSize();
		if (size == null || size.isEmpty()) {
			getLayoutContainer().translateToRelative(where);
			getLayoutContainer().translateFromParent(where);
			where.translate(getLayoutOrigin().getNegated());
			return getConstraintFor(where);
		}
		Rectangle r = new Rectangle(where, size.getCopy());
		toContainer(r);
		return getConstraintFor(r);
	}

	/**
	 * The constraint of the copy of a child made by the request.
	 */
	protected Object getConstraintForClone(GraphicalEditPart part, ChangeBoundsRequest request) {
		Rectangle r = part.getFigure().getBounds().getCopy();
		part.getFigure().translateToAbsolute(r);
		r = request.getTransformedRectangle(r);
		toContainer(r);
		return getConstraintFor(r);
	}

	/** From absolute coordinates to the container's layout coordinates. */
	private void toContainer(Rectangle r) {
		getLayoutContainer().translateToRelative(r);
		getLayoutContainer().translateFromParent(r);
		r.translate(getLayoutOrigin().getNegated());
	}

	/** Where the layout's coordinates start in the container. */
	protected Point getLayoutOrigin() {
		return getLayoutContainer().getClientArea().getLocation();
	}

	@Override
	protected Command getMoveChildrenCommand(Request request) {
		return getResizeChildrenCommand((ChangeBoundsRequest) request);
	}

	/** The constraint the model stores for the figure's constraint; the same by default. */
	protected Object translateToModelConstraint(Object figureConstraint) {
		return figureConstraint;
	}

	protected Command getResizeChildrenCommand(ChangeBoundsRequest request) {
		CompoundCommand resize = new CompoundCommand();
		List children = request.getEditParts();
		for (Object o : children) {
			GraphicalEditPart child = (GraphicalEditPart) o;
			Command c = createChangeConstraintCommand(request, child,
					translateToModelConstraint(getConstraintFor(request, child)));
			resize.add(c);
		}
		return resize.unwrap();
	}
}
