// Stand-in for org.eclipse.draw2d.PolygonShape of Draw2d releases after 3.2 (3.2, the release on
// Maven Central, has no such class): a shape filled and outlined along a list of points given in
// the figure's own coordinates (relative to its top left corner). Members its callers use only.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * A polygon shape: the points are relative to the figure's location.
 */
public class PolygonShape extends Shape {

	private final PointList points = new PointList();

	public void addPoint(Point pt) {
		points.addPoint(pt);
		repaint();
	}

	private PointList translated() {
		PointList copy = points.getCopy();
		copy.translate(getBounds().x, getBounds().y);
		return copy;
	}

	@Override
	protected void fillShape(Graphics graphics) {
		graphics.fillPolygon(translated());
	}

	@Override
	protected void outlineShape(Graphics graphics) {
		graphics.drawPolygon(translated());
	}
}
