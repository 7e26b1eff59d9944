package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Connection anchor for the {@link StepFigureContainer}. the position
 * has to be given by the user and has to fit to a indicator of
 * {@link WithConnectionAnchor.AnchorPosition}
 * 
 * 
 */

public class StepConnectionAnchor extends AbstractConnectionAnchor {

	/**
	 * Stores the position of the connection to this Step
	 */
	private WithConnectionAnchor.AnchorPosition _position;

	/**
	 * Creates a new {@link StepConnectionAnchor} with the described position
	 * and figure.
	 * 
	 * @param owner
	 *            The figure of a Step.
	 * @param position
	 *            The position on this Step.
	 */
	public StepConnectionAnchor(final IFigure owner,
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
		IFigure stepFigure = getOwner();
		// The bounds are copied because translateToAbsolute changes the rectangle in place, and
		// changing the figure's own bounds would move the step.
		Rectangle bounds = stepFigure.getBounds().getCopy();

		// Changes coordinate to absolute format.
		stepFigure.translateToAbsolute(bounds);

		// Calculation of the connection points depending on the position.

		switch (_position) {
		case BOTTOM:

			// Connection on the bottom side of the Step.
			Point bottomLeft = bounds.getBottomLeft();

			// Use a fixed x offset to connect the connection line
			// @ the vertical connection line.
			return new Point(bottomLeft.x + 38,
					bottomLeft.y);

		case RIGHT:

			// This copy is changed below, so it must not be the bounds' own point.
			Point topRight = bounds.getTopRight().getCopy();

			// Puts the connection point in vertical direction = 10 pixel
			topRight.y = topRight.y + 10;
			return topRight;

		case TOP:
		// Any position other than BOTTOM or RIGHT falls through to the top anchor. A null position
		// throws a NullPointerException at the switch.
		default:
			Point topLeft = bounds.getTopLeft();

			// Use a fixed x offset to connect the connection line
			// @ the vertical connection line.
			return new Point(topLeft.x + 38,
					topLeft.y);
		}

	}
}
