// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.emf.ecore.EObject;

/**
 * The edit part of a compartment of a shape that holds other shapes; they are laid out in a row
 * by default.
 */
public abstract class ShapeCompartmentEditPart extends GraphicalEditPart {

	public ShapeCompartmentEditPart(EObject view) {
		super(view);
	}

	/** The title of the compartment. */
	public String getCompartmentName() {
		return null;
	}

	@Override
	protected IFigure createFigure() {
		// This stub uses a plain figure laid out in a horizontal row; GMF's shape compartment
		// builds a scrollable compartment figure with a freeform content pane.
		Figure figure = new Figure();
		ToolbarLayout layout = new ToolbarLayout(true);
		layout.setSpacing(0);
		figure.setLayoutManager(layout);
		return figure;
	}
}
