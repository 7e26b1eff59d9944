// Stand-in for org.eclipse.draw2d.geometry.Point as Draw2d releases after 3.2 have it: Draw2d 3.2
// (the release on Maven Central) lacks the accessors x(), y(), setX(int), setY(int) that the
// ladder and SFC editors call. This class replaces 3.2's Point (same members) and adds them.
package org.eclipse.draw2d.geometry;

import org.eclipse.draw2d.PositionConstants;

/**
 * A point of integer coordinates.
 */
public class Point implements Cloneable, java.io.Serializable, Translatable {

	static final long serialVersionUID = 1;

	/** A shared point for temporary calculations. */
	public static final Point SINGLETON = new Point();

	public int x;
	public int y;

	public Point() {
	}

	public Point(Point p) {
		this(p.x, p.y);
	}

	public Point(org.eclipse.swt.graphics.Point p) {
		this(p.x, p.y);
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Point(double x, double y) {
		this.x = (int) x;
		this.y = (int) y;
	}

	public int x() {
		return x;
	}

	public int y() {
		return y;
	}

	public Point setX(int x) {
		this.x = x;
		return this;
	}

	public Point setY(int y) {
		this.y = y;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Point) {
			Point p = (Point) o;
			return p.x == x && p.y == y;
		}
		return false;
	}

	public Point getCopy() {
		return new Point(x, y);
	}

	public Dimension getDifference(Point p) {
		return new Dimension(x - p.x, y - p.y);
	}

	public double getDistance(Point p) {
		double dx = p.x - x;
		double dy = p.y - y;
		return Math.sqrt(dx * dx + dy * dy);
	}

	public int getDistance2(Point p) {
		int dx = p.x - x;
		int dy = p.y - y;
		return dx * dx + dy * dy;
	}

	public int getDistanceOrthogonal(Point p) {
		return Math.abs(p.x - x) + Math.abs(p.y - y);
	}

	public Point getNegated() {
		return getCopy().negate();
	}

	/**
	 * Where the given point lies as seen from this one (PositionConstants: NORTH, SOUTH, EAST, WEST
	 * or a combination; NONE for the same point).
	 */
	public int getPosition(Point p) {
		// Unlike Draw2d's Point, which returns only one of NORTH, SOUTH, EAST or WEST (picked by
		// the larger offset), this stub combines a horizontal and a vertical direction. It also
		// returns NONE for an equal point. For example, (5, -2) seen from (0, 0) gives EAST |
		// NORTH here but EAST in Draw2d.
		int result = PositionConstants.NONE;
		if (p.x < x) {
			result = PositionConstants.WEST;
		} else if (p.x > x) {
			result = PositionConstants.EAST;
		}
		if (p.y < y) {
			result |= PositionConstants.NORTH;
		} else if (p.y > y) {
			result |= PositionConstants.SOUTH;
		}
		return result;
	}

	public Point getScaled(double factor) {
		return getCopy().scale(factor);
	}

	public org.eclipse.swt.graphics.Point getSWTPoint() {
		return new org.eclipse.swt.graphics.Point(x, y);
	}

	public Point getTranslated(Dimension d) {
		return getCopy().translate(d);
	}

	public Point getTranslated(int dx, int dy) {
		return getCopy().translate(dx, dy);
	}

	public Point getTranslated(Point p) {
		return getCopy().translate(p);
	}

	public Point getTransposed() {
		return getCopy().transpose();
	}

	/**
	 * The hash is (x * 31) ^ y, which is not the hash Draw2d's Point computes. Equal points still
	 * hash alike.
	 */
	@Override
	public int hashCode() {
		return (x * 31) ^ y;
	}

	public static Point max(Point p1, Point p2) {
		return new Point(Math.max(p1.x, p2.x), Math.max(p1.y, p2.y));
	}

	public static Point min(Point p1, Point p2) {
		return new Point(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y));
	}

	public Point negate() {
		x = -x;
		y = -y;
		return this;
	}

	@Override
	public void performScale(double factor) {
		scale(factor);
	}

	@Override
	public void performTranslate(int dx, int dy) {
		translate(dx, dy);
	}

	public Point scale(double factor) {
		return scale(factor, factor);
	}

	public Point scale(double xFactor, double yFactor) {
		x = (int) Math.floor(x * xFactor);
		y = (int) Math.floor(y * yFactor);
		return this;
	}

	public Point setLocation(int x, int y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Point setLocation(Point p) {
		return setLocation(p.x, p.y);
	}

	@Override
	public String toString() {
		return "Point(" + x + ", " + y + ")";
	}

	public Point translate(Point p) {
		return translate(p.x, p.y);
	}

	public Point translate(Dimension d) {
		return translate(d.width, d.height);
	}

	public Point translate(int dx, int dy) {
		x += dx;
		y += dy;
		return this;
	}

	public Point transpose() {
		int t = x;
		x = y;
		y = t;
		return this;
	}
}
