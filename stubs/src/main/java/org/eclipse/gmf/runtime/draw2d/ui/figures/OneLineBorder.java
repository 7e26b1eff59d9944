// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * A border that draws a line on one side of the figure only: top, bottom, left or right, given as
 * a {@link PositionConstants} value.
 */
public class OneLineBorder extends LineBorder {

	private final int position;

	public OneLineBorder(Color color, int width, int position) {
		super(color, width);
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public Insets getInsets(IFigure figure) {
		int width = getWidth();
		switch (position) {
		case PositionConstants.TOP:
			return new Insets(width, 0, 0, 0);
		case PositionConstants.BOTTOM:
			return new Insets(0, 0, width, 0);
		case PositionConstants.LEFT:
			return new Insets(0, width, 0, 0);
		case PositionConstants.RIGHT:
			return new Insets(0, 0, 0, width);
		default:
			return new Insets(0);
		}
	}

	@Override
	public void paint(IFigure figure, Graphics graphics, Insets insets) {
		Rectangle area = getPaintRectangle(figure, insets);
		int width = getWidth();
		graphics.setLineWidth(width);
		if (getColor() != null) {
			graphics.setForegroundColor(getColor());
		}
		int half = width / 2;
		switch (position) {
		case PositionConstants.TOP:
			graphics.drawLine(area.x, area.y + half, area.right() - 1, area.y + half);
			break;
		case PositionConstants.BOTTOM:
			graphics.drawLine(area.x, area.bottom() - 1 - half, area.right() - 1, area.bottom() - 1 - half);
			break;
		case PositionConstants.LEFT:
			graphics.drawLine(area.x + half, area.y, area.x + half, area.bottom() - 1);
			break;
		case PositionConstants.RIGHT:
			graphics.drawLine(area.right() - 1 - half, area.y, area.right() - 1 - half, area.bottom() - 1);
			break;
		default:
			break;
		}
	}
}
