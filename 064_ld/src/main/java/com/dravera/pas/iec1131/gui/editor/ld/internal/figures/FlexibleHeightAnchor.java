/*
 * Connection anchor that keeps a fixed vertical edge of its owner but takes its y from the point
 * it is asked about, so connections can meet the owner at any height. Bounds are copied before
 * being converted to absolute coordinates, leaving the owner's own bounds untouched.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class FlexibleHeightAnchor extends AbstractConnectionAnchor {

	private boolean _onRight;

	public FlexibleHeightAnchor(IFigure owner, boolean onRight) {
		super(owner);
		_onRight = onRight;
	}

	
	public Point getLocation(Point reference) {

		Point ref = getOwnerBounds().getCenter();
		
		// With onRight the x comes from the owner's left edge; otherwise it is the right edge
		// moved 4 pixels inwards.
		if (_onRight) {
			ref = getOwnerBounds().getTopLeft();
		} else {
			ref = getOwnerBounds().getTopRight();
			ref.x -= 4;
		}
		// the anchor follows the vertical position of the reference point
		ref.setY(reference.y);
		return ref;

	}

	protected Rectangle getOwnerBounds() {
		Rectangle r = new Rectangle(getOwner().getBounds());
		getOwner().translateToAbsolute(r);
		return r;
	}

	@Override
	public Point getReferencePoint() {
		return getOwnerBounds().getCenter();
	}

}
