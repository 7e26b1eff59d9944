// Stand-in for org.eclipse.draw2d.RoundedRectangle as Draw2d releases after 3.2 have it: 3.2 (the
// release on Maven Central) lacks getCornerDimensions. Replaces 3.2's class (same members) and adds it.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A rectangle with rounded corners.
 */
public class RoundedRectangle extends Shape {

	protected Dimension corner = new Dimension(8, 8);

	public RoundedRectangle() {
	}

	@Override
	protected void fillShape(Graphics graphics) {
		graphics.fillRoundRectangle(getBounds(), corner.width, corner.height);
	}

	@Override
	protected void outlineShape(Graphics graphics) {
		Rectangle r = getBounds().getCopy();
		int inset = lineWidth / 2;
		r.x += inset;
		r.y += inset;
		r.width -= lineWidth;
		r.height -= lineWidth;
		graphics.drawRoundRectangle(r, Math.max(0, corner.width - lineWidth), Math.max(0, corner.height - lineWidth));
	}

	public void setCornerDimensions(Dimension d) {
		corner.width = d.width;
		corner.height = d.height;
	}

	/**
	 * @return the width and height of the corners' arcs
	 */
	public Dimension getCornerDimensions() {
		return corner;
	}
}
