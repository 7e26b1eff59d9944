// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * The edit part of a whole diagram: the contents of a diagram editor's graphical viewer, below its
 * root edit part. Its figure is a freeform layer whose children are placed by their bounds.
 */
public abstract class DiagramEditPart extends GraphicalEditPart {

	public DiagramEditPart() {
		super(null);
	}

	public DiagramEditPart(EObject diagramView) {
		super(diagramView);
	}

	/** The diagram shown. */
	public Diagram getDiagramView() {
		return (Diagram) getModel();
	}

	@Override
	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(new FreeformLayout());
		return layer;
	}

	/**
	 * The layer of the diagram's viewer with the given key (public here, so printing and actions
	 * can reach the layers of a diagram).
	 */
	@Override
	public org.eclipse.draw2d.IFigure getLayer(Object layer) {
		return super.getLayer(layer);
	}
}
