// Stand-in for org.eclipse.draw2d.geometry.Dimension as Draw2d releases after 3.2 have it: Draw2d
// 3.2 (the release on Maven Central) lacks width(), height(), setWidth(int), setHeight(int) that
// the ladder and SFC editors call. This class replaces 3.2's Dimension (same members) and adds them.
package org.eclipse.draw2d.geometry;

import org.eclipse.swt.graphics.Image;

/**
 * A width and a height.
 */
public class Dimension implements Cloneable, java.io.Serializable, Translatable {

	static final long serialVersionUID = 1;

	/** A shared dimension for temporary calculations. */
	public static final Dimension SINGLETON = new Dimension();

	public int width;
	public int height;

	public Dimension() {
	}

	public Dimension(Dimension d) {
		this(d.width, d.height);
	}

	public Dimension(org.eclipse.swt.graphics.Point p) {
		this(p.x, p.y);
	}

	public Dimension(int w, int h) {
		width = w;
		height = h;
	}

	public Dimension(Image image) {
		org.eclipse.swt.graphics.Rectangle r = image.getBounds();
		width = r.width;
		height = r.height;
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}

	public Dimension setWidth(int width) {
		this.width = width;
		return this;
	}

	public Dimension setHeight(int height) {
		this.height = height;
		return this;
	}

	public boolean contains(Dimension d) {
		return width >= d.width && height >= d.height;
	}

	public boolean containsProper(Dimension d) {
		return width > d.width && height > d.height;
	}

	public void setSize(Dimension d) {
		width = d.width;
		height = d.height;
	}

	public int getArea() {
		return width * height;
	}

	public Dimension getCopy() {
		return new Dimension(width, height);
	}

	public Dimension getDifference(Dimension d) {
		return new Dimension(width - d.width, height - d.height);
	}

	public Dimension getExpanded(Dimension d) {
		return getCopy().expand(d);
	}

	public Dimension getExpanded(int w, int h) {
		return getCopy().expand(w, h);
	}

	public Dimension getIntersected(Dimension d) {
		return getCopy().intersect(d);
	}

	public Dimension getNegated() {
		return getCopy().negate();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Dimension) {
			Dimension d = (Dimension) o;
			return d.width == width && d.height == height;
		}
		return false;
	}

	public boolean equals(int w, int h) {
		return width == w && height == h;
	}

	public Dimension expand(Dimension d) {
		return expand(d.width, d.height);
	}

	public Dimension expand(Point p) {
		return expand(p.x, p.y);
	}

	public Dimension expand(int w, int h) {
		width += w;
		height += h;
		return this;
	}

	public Dimension getScaled(double factor) {
		return getCopy().scale(factor);
	}

	public Dimension getTransposed() {
		return getCopy().transpose();
	}

	public Dimension getUnioned(Dimension d) {
		return getCopy().union(d);
	}

	/**
	 * The hash is (width * 31) ^ height, which differs from the one Draw2d's Dimension computes.
	 * Equal sizes still hash alike, but the values do not match the library's.
	 */
	@Override
	public int hashCode() {
		return (width * 31) ^ height;
	}

	public Dimension intersect(Dimension d) {
		width = Math.min(width, d.width);
		height = Math.min(height, d.height);
		return this;
	}

	public boolean isEmpty() {
		return width <= 0 || height <= 0;
	}

	public Dimension negate() {
		width = -width;
		height = -height;
		return this;
	}

	@Override
	public void performScale(double factor) {
		scale(factor);
	}

	/** A size does not move: nothing to do. */
	@Override
	public void performTranslate(int dx, int dy) {
	}

	public Dimension scale(double factor) {
		return scale(factor, factor);
	}

	public Dimension scale(double w, double h) {
		width = (int) Math.floor(width * w);
		height = (int) Math.floor(height * h);
		return this;
	}

	public Dimension shrink(int w, int h) {
		return expand(-w, -h);
	}

	@Override
	public String toString() {
		return "Dimension(" + width + ", " + height + ")";
	}

	public Dimension transpose() {
		int t = width;
		width = height;
		height = t;
		return this;
	}

	public Dimension union(Dimension d) {
		width = Math.max(width, d.width);
		height = Math.max(height, d.height);
		return this;
	}
}
