// Stand-in for org.eclipse.draw2d.PolylineShape of Draw2d releases after 3.2 (Draw2d 3.2, the
// release on Maven Central, has none): the ladder editor draws the lines of contacts and coils
// with it.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A shape drawing a line through its points. The points are relative to the figure's location, so
 * the line moves with the figure that a layout places.
 */
public class PolylineShape extends Shape {

	private PointList points = new PointList();

	public PolylineShape() {
		setFill(false);
	}

	public void addPoint(Point p) {
		points.addPoint(p);
		repaint();
	}

	public void removePoint(int index) {
		points.removePoint(index);
		repaint();
	}

	public PointList getPoints() {
		return points;
	}

	public void setPoints(PointList list) {
		points = list;
		repaint();
	}

	public void setStart(Point start) {
		if (points.size() == 0) {
			points.addPoint(start);
		} else {
			points.setPoint(start, 0);
		}
		repaint();
	}

	public void setEnd(Point end) {
		if (points.size() < 2) {
			points.addPoint(end);
		} else {
			points.setPoint(end, points.size() - 1);
		}
		repaint();
	}

	@Override
	protected void fillShape(Graphics graphics) {
	}

	@Override
	protected void outlineShape(Graphics graphics) {
		Rectangle b = getBounds();
		PointList translated = points.getCopy();
		translated.translate(b.x, b.y);
		graphics.drawPolyline(translated);
	}
}
