// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.LayoutConstraint;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * The edit part of a shape: a node whose figure the subclass makes; the node's bounds (if any)
 * place it in its parent's figure.
 */
public abstract class ShapeNodeEditPart extends org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart {

	public ShapeNodeEditPart(EObject view) {
		super(view);
	}

	@Override
	protected IFigure createFigure() {
		return createNodeFigure();
	}

	/**
	 * @return the figure of the node
	 */
	protected abstract IFigure createNodeFigure();

	@Override
	protected void refreshVisuals() {
		super.refreshVisuals();
		if (getNotationView() instanceof Node && getParent() instanceof GraphicalEditPart) {
			LayoutConstraint constraint = ((Node) getNotationView()).getLayoutConstraint();
			if (constraint instanceof Bounds) {
				Bounds bounds = (Bounds) constraint;
				Rectangle rectangle = new Rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
				IFigure parentFigure = ((GraphicalEditPart) getParent()).getContentPane();
				if (parentFigure != null && getFigure().getParent() == parentFigure
						&& parentFigure.getLayoutManager() != null) {
					parentFigure.setConstraint(getFigure(), rectangle);
				}
			}
		}
	}
}
