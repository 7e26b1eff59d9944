// Stand-in for org.eclipse.draw2d.Shape as Draw2d releases after 3.2 have it: Draw2d 3.2 (the
// release on Maven Central) lacks the alpha and antialias settings that figures set on their shapes.
// This class replaces 3.2's Shape (same members) and adds setAlpha/setAntialias, and the dash
// pattern and line attributes (setLineDash(float[]), getLineAttributes()) of later releases.
package org.eclipse.draw2d;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.LineAttributes;

/**
 * A figure that fills and outlines a shape of its subclass, with a line width and style, and with
 * an alpha and antialias setting applied to the graphics while it paints.
 */
public abstract class Shape extends Figure {

	protected int lineWidth = 1;
	protected int lineStyle = Graphics.LINE_SOLID;
	private boolean fill = true;
	private boolean outline = true;
	private boolean xorFill;
	private boolean xorOutline;
	private int alpha = 255;
	private int antialias = SWT.DEFAULT;
	private float[] lineDash;

	public Shape() {
	}

	protected abstract void fillShape(Graphics graphics);

	protected abstract void outlineShape(Graphics graphics);

	public int getLineStyle() {
		return lineStyle;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	@Override
	public boolean isOpaque() {
		return false;
	}

	@Override
	public void paintFigure(Graphics graphics) {
		if (alpha != 255) {
			graphics.setAlpha(alpha);
		}
		if (antialias != SWT.DEFAULT) {
			graphics.setAntialias(antialias);
		}
		if (!isEnabled()) {
			graphics.setForegroundColor(ColorConstants.buttonDarker);
			graphics.setBackgroundColor(ColorConstants.buttonLightest);
		}
		if (fill) {
			graphics.setXORMode(xorFill);
			fillShape(graphics);
		}
		if (outline) {
			graphics.setXORMode(xorOutline);
			graphics.setLineAttributes(getLineAttributes());
			outlineShape(graphics);
		}
	}

	public void setFill(boolean b) {
		if (fill != b) {
			fill = b;
			repaint();
		}
	}

	public void setFillXOR(boolean b) {
		if (xorFill != b) {
			xorFill = b;
			repaint();
		}
	}

	public void setOutline(boolean b) {
		if (outline != b) {
			outline = b;
			repaint();
		}
	}

	public void setOutlineXOR(boolean b) {
		if (xorOutline != b) {
			xorOutline = b;
			repaint();
		}
	}

	public void setXOR(boolean b) {
		xorOutline = b;
		xorFill = b;
		repaint();
	}

	public void setLineWidth(int w) {
		if (lineWidth != w && w >= 0) {
			lineWidth = w;
			repaint();
		}
	}

	public void setLineStyle(int s) {
		if (lineStyle != s) {
			lineStyle = s;
			repaint();
		}
	}

	/**
	 * @param value the alpha (0 transparent to 255 opaque) the shape is painted with
	 */
	public void setAlpha(int value) {
		if (alpha != value) {
			alpha = value;
			repaint();
		}
	}

	/**
	 * @param value SWT.ON, SWT.OFF or SWT.DEFAULT: antialiasing of the shape's painting
	 */
	public void setAntialias(int value) {
		if (antialias != value) {
			antialias = value;
			repaint();
		}
	}

	/**
	 * @param dash lengths of the dashes and gaps; the line is then drawn in the custom style
	 */
	public void setLineDash(float[] dash) {
		lineDash = dash == null ? null : dash.clone();
		if (lineDash != null) {
			lineStyle = Graphics.LINE_CUSTOM;
		}
		repaint();
	}

	/**
	 * The width, style and dash pattern the outline is drawn with.
	 */
	public LineAttributes getLineAttributes() {
		LineAttributes attributes = new LineAttributes(lineWidth);
		attributes.style = lineStyle;
		attributes.dash = lineDash;
		return attributes;
	}
}
