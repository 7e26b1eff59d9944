// Stand-in for org.eclipse.draw2d.geometry.Rectangle as Draw2d releases after 3.2 have it: Draw2d
// 3.2 (the release on Maven Central) lacks x(), y(), width(), height() and their setters that the
// ladder and SFC editors call. This class replaces 3.2's Rectangle (same members) and adds them.
package org.eclipse.draw2d.geometry;

import org.eclipse.draw2d.PositionConstants;

/**
 * A rectangle of integer location and size.
 */
public class Rectangle implements Cloneable, java.io.Serializable, Translatable {

	static final long serialVersionUID = 1;

	/** A shared rectangle for temporary calculations. */
	public static final Rectangle SINGLETON = new Rectangle();

	public int x;
	public int y;
	public int width;
	public int height;

	public Rectangle() {
	}

	public Rectangle(Point p, Dimension d) {
		this(p.x, p.y, d.width, d.height);
	}

	public Rectangle(Rectangle r) {
		this(r.x, r.y, r.width, r.height);
	}

	public Rectangle(org.eclipse.swt.graphics.Rectangle r) {
		this(r.x, r.y, r.width, r.height);
	}

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The smallest rectangle holding both points.
	 */
	public Rectangle(Point p1, Point p2) {
		x = Math.min(p1.x, p2.x);
		y = Math.min(p1.y, p2.y);
		width = Math.abs(p2.x - p1.x) + 1;
		height = Math.abs(p2.y - p1.y) + 1;
	}

	public int x() {
		return x;
	}

	public int y() {
		return y;
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}

	public Rectangle setX(int x) {
		this.x = x;
		return this;
	}

	public Rectangle setY(int y) {
		this.y = y;
		return this;
	}

	public Rectangle setWidth(int width) {
		this.width = width;
		return this;
	}

	public Rectangle setHeight(int height) {
		this.height = height;
		return this;
	}

	public int bottom() {
		return y + height;
	}

	public int right() {
		return x + width;
	}

	public boolean contains(Point p) {
		return contains(p.x, p.y);
	}

	public boolean contains(Rectangle r) {
		return x <= r.x && y <= r.y && right() >= r.right() && bottom() >= r.bottom();
	}

	public boolean contains(int px, int py) {
		return px >= x && py >= y && px < x + width && py < y + height;
	}

	public Rectangle crop(Insets insets) {
		if (insets == null) {
			return this;
		}
		x += insets.left;
		y += insets.top;
		width -= insets.left + insets.right;
		height -= insets.top + insets.bottom;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Rectangle) {
			Rectangle r = (Rectangle) o;
			return r.x == x && r.y == y && r.width == width && r.height == height;
		}
		return false;
	}

	public Rectangle expand(int h, int v) {
		return shrink(-h, -v);
	}

	public Rectangle expand(Insets insets) {
		x -= insets.left;
		y -= insets.top;
		width += insets.left + insets.right;
		height += insets.top + insets.bottom;
		return this;
	}

	public Point getBottom() {
		return new Point(x + width / 2, bottom());
	}

	public Point getBottomLeft() {
		return new Point(x, bottom());
	}

	public Point getBottomRight() {
		return new Point(right(), bottom());
	}

	public Point getCenter() {
		return new Point(x + width / 2, y + height / 2);
	}

	public Rectangle getCopy() {
		return new Rectangle(x, y, width, height);
	}

	public Rectangle getCropped(Insets insets) {
		return getCopy().crop(insets);
	}

	public Rectangle getExpanded(int h, int v) {
		return getCopy().expand(h, v);
	}

	public Rectangle getExpanded(Insets insets) {
		return getCopy().expand(insets);
	}

	public Rectangle getIntersection(Rectangle r) {
		return getCopy().intersect(r);
	}

	public Point getLeft() {
		return new Point(x, y + height / 2);
	}

	public Point getLocation() {
		return new Point(x, y);
	}

	/**
	 * Where the point lies outside this rectangle (PositionConstants NORTH, SOUTH, EAST, WEST or a
	 * combination); NONE when inside.
	 */
	public int getPosition(Point p) {
		int result = PositionConstants.NONE;
		if (contains(p)) {
			return result;
		}
		if (p.x < x) {
			result = PositionConstants.WEST;
		} else if (p.x >= right()) {
			result = PositionConstants.EAST;
		}
		if (p.y < y) {
			result |= PositionConstants.NORTH;
		} else if (p.y >= bottom()) {
			result |= PositionConstants.SOUTH;
		}
		return result;
	}

	public Rectangle getResized(int dw, int dh) {
		return getCopy().resize(dw, dh);
	}

	public Rectangle getResized(Dimension d) {
		return getCopy().resize(d);
	}

	public Point getRight() {
		return new Point(right(), y + height / 2);
	}

	public Dimension getSize() {
		return new Dimension(width, height);
	}

	public Point getTop() {
		return new Point(x + width / 2, y);
	}

	public Point getTopLeft() {
		return new Point(x, y);
	}

	public Point getTopRight() {
		return new Point(right(), y);
	}

	public Rectangle getTranslated(int dx, int dy) {
		return getCopy().translate(dx, dy);
	}

	public Rectangle getTranslated(Point p) {
		return getCopy().translate(p);
	}

	public Rectangle getTransposed() {
		return getCopy().transpose();
	}

	public Rectangle getUnion(Rectangle r) {
		return getCopy().union(r);
	}

	@Override
	public int hashCode() {
		// The hash is computed by another formula than Draw2d's, so the values differ from the
		// library's, though rectangles that are equal still get equal hashes.
		return ((x * 31 + y) * 31 + width) * 31 + height;
	}

	public Rectangle intersect(Rectangle r) {
		int x1 = Math.max(x, r.x);
		int x2 = Math.min(right(), r.right());
		int y1 = Math.max(y, r.y);
		int y2 = Math.min(bottom(), r.bottom());
		if (x2 - x1 < 0 || y2 - y1 < 0) {
			x = y = width = height = 0;
		} else {
			x = x1;
			y = y1;
			width = x2 - x1;
			height = y2 - y1;
		}
		return this;
	}

	public boolean intersects(Rectangle r) {
		return r.x < right() && r.y < bottom() && r.right() > x && r.bottom() > y;
	}

	public boolean isEmpty() {
		return width <= 0 || height <= 0;
	}

	@Override
	public void performScale(double factor) {
		scale(factor);
	}

	@Override
	public void performTranslate(int dx, int dy) {
		translate(dx, dy);
	}

	public Rectangle resize(Dimension d) {
		return resize(d.width, d.height);
	}

	public Rectangle resize(int dw, int dh) {
		width += dw;
		height += dh;
		return this;
	}

	public final Rectangle scale(double factor) {
		return scale(factor, factor);
	}

	/**
	 * Scales location and far corner, so that scaled rectangles that touched still touch.
	 */
	public Rectangle scale(double sx, double sy) {
		int r = (int) Math.ceil(right() * sx);
		int b = (int) Math.ceil(bottom() * sy);
		x = (int) Math.floor(x * sx);
		y = (int) Math.floor(y * sy);
		width = r - x;
		height = b - y;
		return this;
	}

	public Rectangle setBounds(Rectangle r) {
		x = r.x;
		y = r.y;
		width = r.width;
		height = r.height;
		return this;
	}

	public Rectangle setLocation(Point p) {
		return setLocation(p.x, p.y);
	}

	public Rectangle setLocation(int x, int y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Rectangle setSize(Dimension d) {
		return setSize(d.width, d.height);
	}

	public Rectangle setSize(int w, int h) {
		width = w;
		height = h;
		return this;
	}

	public Rectangle shrink(int h, int v) {
		x += h;
		width -= h + h;
		y += v;
		height -= v + v;
		return this;
	}

	@Override
	public String toString() {
		return "Rectangle(" + x + ", " + y + ", " + width + ", " + height + ")";
	}

	public boolean touches(Rectangle r) {
		return r.x <= right() && r.y <= bottom() && r.right() >= x && r.bottom() >= y;
	}

	public Rectangle translate(Point p) {
		return translate(p.x, p.y);
	}

	public Rectangle translate(int dx, int dy) {
		x += dx;
		y += dy;
		return this;
	}

	public Rectangle transpose() {
		int t = x;
		x = y;
		y = t;
		t = width;
		width = height;
		height = t;
		return this;
	}

	public Rectangle union(Dimension d) {
		width = Math.max(width, d.width);
		height = Math.max(height, d.height);
		return this;
	}

	/**
	 * Grows to hold the point (the point's pixel included).
	 */
	public Rectangle union(int px, int py) {
		if (px < x) {
			width += x - px;
			x = px;
		} else if (px >= right()) {
			width = px - x + 1;
		}
		if (py < y) {
			height += y - py;
			y = py;
		} else if (py >= bottom()) {
			height = py - y + 1;
		}
		return this;
	}

	public final void union(Point p) {
		union(p.x, p.y);
	}

	public final Rectangle union(Rectangle r) {
		if (r == null) {
			return this;
		}
		return union(r.x, r.y, r.width, r.height);
	}

	public Rectangle union(int rx, int ry, int rw, int rh) {
		int r = Math.max(right(), rx + rw);
		int b = Math.max(bottom(), ry + rh);
		x = Math.min(x, rx);
		y = Math.min(y, ry);
		width = r - x;
		height = b - y;
		return this;
	}
}
