package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Connection anchor for the {@link TransitionFigure}. the position has
 * to be given by the user and has to fit to a indicator of
 * {@link WithConnectionAnchor.AnchorPosition}
 * 
 * 
 */

public class TransitionConnectionAnchor extends AbstractConnectionAnchor {

	/**
	 * Stores the position of the connection to this Transition
	 */
	private WithConnectionAnchor.AnchorPosition _position;

	/**
	 * Creates a new {@link TransitionConnectionAnchor} with the described
	 * position
	 * and figure.
	 * 
	 * @param owner
	 *            The figure of a Transition symbol.
	 * @param position
	 *            The position on this Transition.
	 */
	public TransitionConnectionAnchor(final IFigure owner,
			final WithConnectionAnchor.AnchorPosition position) {
		super(owner);
		_position = position;
	}

	/**
	 * Returns the anchor position depending on the
	 * {@link WithConnectionAnchor.AnchorPosition}.
	 * 
	 * @param reference
	 *            gives the reference point to this location in absolute format.
	 * @return The absolute location of the anchor.
	 * 
	 * @see org.eclipse.draw2d.ConnectionAnchor#getLocation(Point)
	 */
	@Override
	public Point getLocation(final Point reference) {

		// Gets the bounding rectangle.
		IFigure ownedFigure = getOwner();
		// The bounds are copied so that the absolute translation does not change the figure's own
		// bounds.
		Rectangle bounds = ownedFigure.getBounds().getCopy();

		// Changes coordinate to absolute format.
		ownedFigure.translateToAbsolute(bounds);

		// Calculation of the connection points (bottom or top center of
		// the Transition)

		switch (_position) {
		case BOTTOM:
			// getBottom and getTop return the horizontal centre of the edge. Any position other
			// than BOTTOM, including RIGHT, gets the top.
			return bounds.getBottom();
		case TOP:
		default:
			return bounds.getTop();
		}

	}
}
