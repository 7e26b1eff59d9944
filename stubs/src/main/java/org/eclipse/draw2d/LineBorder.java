// Stand-in for org.eclipse.draw2d.LineBorder as Draw2d releases after 3.2 have it: 3.2 (the release
// on Maven Central) has no line style. Replaces 3.2's class (same members) and adds the
// LineBorder(Color, int, int) constructor with an SWT line style.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * A border drawn as a line of a width, colour and line style around the figure.
 */
public class LineBorder extends AbstractBorder {

	private int width = 1;
	private Color color;
	private int style = SWT.LINE_SOLID;

	public LineBorder(Color color, int width, int style) {
		this(color, width);
		this.style = style;
	}

	public LineBorder(Color color, int width) {
		setColor(color);
		setWidth(width);
	}

	public LineBorder(Color color) {
		this(color, 1);
	}

	public LineBorder(int width) {
		this(null, width);
	}

	public LineBorder() {
	}

	public Color getColor() {
		return color;
	}

	@Override
	public Insets getInsets(IFigure figure) {
		return new Insets(getWidth());
	}

	public int getWidth() {
		return width;
	}

	@Override
	public boolean isOpaque() {
		return true;
	}

	@Override
	public void paint(IFigure figure, Graphics graphics, Insets insets) {
		Rectangle r = getPaintRectangle(figure, insets).getCopy();
		int half = getWidth() / 2;
		r.x += half;
		r.y += half;
		r.width -= getWidth();
		r.height -= getWidth();
		graphics.setLineWidth(getWidth());
		graphics.setLineStyle(style);
		if (getColor() != null) {
			graphics.setForegroundColor(getColor());
		}
		graphics.drawRectangle(r);
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
