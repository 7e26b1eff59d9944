// Stand-in for org.eclipse.draw2d.Graphics as Draw2d releases after 3.2 have it: Draw2d 3.2 (the
// release on Maven Central) lacks setLineAttributes(LineAttributes), which the ladder editor's
// connection lines call. This class replaces 3.2's Graphics (same members) and adds it; it sets
// the width, style, cap, join and dash of the attributes through the graphics' own setters.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.LineAttributes;
import org.eclipse.swt.graphics.Path;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.TextLayout;

/**
 * What figures paint with. The advanced settings (alpha, antialias, paths, patterns,
 * transformations) do nothing here; graphics that support them override them.
 */
public abstract class Graphics {

	public static final int LINE_SOLID = SWT.LINE_SOLID;
	public static final int LINE_DASH = SWT.LINE_DASH;
	public static final int LINE_DOT = SWT.LINE_DOT;
	public static final int LINE_DASHDOT = SWT.LINE_DASHDOT;
	public static final int LINE_DASHDOTDOT = SWT.LINE_DASHDOTDOT;
	public static final int LINE_CUSTOM = SWT.LINE_CUSTOM;

	public abstract void clipRect(Rectangle r);

	public abstract void dispose();

	public abstract void drawArc(int x, int y, int w, int h, int offset, int length);

	public final void drawArc(Rectangle r, int offset, int length) {
		drawArc(r.x, r.y, r.width, r.height, offset, length);
	}

	public abstract void drawFocus(int x, int y, int w, int h);

	public final void drawFocus(Rectangle r) {
		drawFocus(r.x, r.y, r.width, r.height);
	}

	public abstract void drawImage(Image image, int x, int y);

	public abstract void drawImage(Image image, int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2);

	public final void drawImage(Image image, Point p) {
		drawImage(image, p.x, p.y);
	}

	public final void drawImage(Image image, Rectangle src, Rectangle dest) {
		drawImage(image, src.x, src.y, src.width, src.height, dest.x, dest.y, dest.width, dest.height);
	}

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	public final void drawLine(Point p1, Point p2) {
		drawLine(p1.x, p1.y, p2.x, p2.y);
	}

	public abstract void drawOval(int x, int y, int w, int h);

	public final void drawOval(Rectangle r) {
		drawOval(r.x, r.y, r.width, r.height);
	}

	public void drawPath(Path path) {
	}

	public void drawPoint(int x, int y) {
		drawLine(x, y, x, y);
	}

	public void drawPolygon(int[] points) {
		drawPolygon(new PointList(points));
	}

	public abstract void drawPolygon(PointList points);

	public void drawPolyline(int[] points) {
		drawPolyline(new PointList(points));
	}

	public abstract void drawPolyline(PointList points);

	public abstract void drawRectangle(int x, int y, int width, int height);

	public final void drawRectangle(Rectangle r) {
		drawRectangle(r.x, r.y, r.width, r.height);
	}

	public abstract void drawRoundRectangle(Rectangle r, int arcWidth, int arcHeight);

	public abstract void drawString(String s, int x, int y);

	public final void drawString(String s, Point p) {
		drawString(s, p.x, p.y);
	}

	public abstract void drawText(String s, int x, int y);

	public void drawText(String s, int x, int y, int style) {
		drawText(s, x, y);
	}

	public final void drawText(String s, Point p) {
		drawText(s, p.x, p.y);
	}

	public final void drawText(String s, Point p, int style) {
		drawText(s, p.x, p.y, style);
	}

	public final void drawTextLayout(TextLayout layout, int x, int y) {
		drawTextLayout(layout, x, y, -1, -1, null, null);
	}

	public void drawTextLayout(TextLayout layout, int x, int y, int selectionStart, int selectionEnd,
			Color selectionForeground, Color selectionBackground) {
		drawText(layout.getText(), x, y);
	}

	public abstract void fillArc(int x, int y, int w, int h, int offset, int length);

	public final void fillArc(Rectangle r, int offset, int length) {
		fillArc(r.x, r.y, r.width, r.height, offset, length);
	}

	public abstract void fillGradient(int x, int y, int w, int h, boolean vertical);

	public final void fillGradient(Rectangle r, boolean vertical) {
		fillGradient(r.x, r.y, r.width, r.height, vertical);
	}

	public abstract void fillOval(int x, int y, int w, int h);

	public final void fillOval(Rectangle r) {
		fillOval(r.x, r.y, r.width, r.height);
	}

	public void fillPath(Path path) {
	}

	public void fillPolygon(int[] points) {
		fillPolygon(new PointList(points));
	}

	public abstract void fillPolygon(PointList points);

	public abstract void fillRectangle(int x, int y, int width, int height);

	public final void fillRectangle(Rectangle r) {
		fillRectangle(r.x, r.y, r.width, r.height);
	}

	public abstract void fillRoundRectangle(Rectangle r, int arcWidth, int arcHeight);

	public abstract void fillString(String s, int x, int y);

	public final void fillString(String s, Point p) {
		fillString(s, p.x, p.y);
	}

	public abstract void fillText(String s, int x, int y);

	public final void fillText(String s, Point p) {
		fillText(s, p.x, p.y);
	}

	public double getAbsoluteScale() {
		return 1.0;
	}

	public int getAlpha() {
		return 255;
	}

	public int getAntialias() {
		return SWT.DEFAULT;
	}

	public abstract Color getBackgroundColor();

	public abstract Rectangle getClip(Rectangle rect);

	public int getFillRule() {
		return SWT.FILL_EVEN_ODD;
	}

	public abstract Font getFont();

	public abstract FontMetrics getFontMetrics();

	public abstract Color getForegroundColor();

	public int getInterpolation() {
		return SWT.DEFAULT;
	}

	public int getLineCap() {
		return SWT.CAP_FLAT;
	}

	public int getLineJoin() {
		return SWT.JOIN_MITER;
	}

	public abstract int getLineStyle();

	public abstract int getLineWidth();

	public int getTextAntialias() {
		return SWT.DEFAULT;
	}

	public abstract boolean getXORMode();

	public abstract void popState();

	public abstract void pushState();

	public abstract void restoreState();

	public void rotate(float degrees) {
	}

	public abstract void scale(double amount);

	public void scale(float horizontal, float vertical) {
	}

	public void setAlpha(int alpha) {
	}

	public void setAntialias(int value) {
	}

	public abstract void setBackgroundColor(Color rgb);

	public void setBackgroundPattern(Pattern pattern) {
	}

	public void setClip(Path path) {
	}

	public abstract void setClip(Rectangle r);

	public void setFillRule(int rule) {
	}

	public abstract void setFont(Font f);

	public abstract void setForegroundColor(Color rgb);

	public void setForegroundPattern(Pattern pattern) {
	}

	public void setInterpolation(int interpolation) {
	}

	public void setLineCap(int cap) {
	}

	public void setLineDash(int[] dash) {
	}

	public void setLineJoin(int join) {
	}

	public abstract void setLineStyle(int style);

	public abstract void setLineWidth(int width);

	/**
	 * Sets width, cap, join, style and (for a dashed style) the dash pattern of the attributes.
	 */
	public void setLineAttributes(LineAttributes attributes) {
		setLineWidth((int) attributes.width);
		setLineCap(attributes.cap);
		setLineJoin(attributes.join);
		if (attributes.dash != null && attributes.dash.length > 0) {
			int[] dash = new int[attributes.dash.length];
			for (int i = 0; i < dash.length; i++) {
				dash[i] = Math.max(1, Math.round(attributes.dash[i]));
			}
			setLineDash(dash);
		}
		setLineStyle(attributes.style);
	}

	public void setTextAntialias(int value) {
	}

	public abstract void setXORMode(boolean b);

	public void shear(float horz, float vert) {
	}

	public void translate(float dx, float dy) {
		translate((int) dx, (int) dy);
	}

	public abstract void translate(int dx, int dy);

	public final void translate(Point pt) {
		translate(pt.x, pt.y);
	}
}
