// Stand-in for the GMF runtime's org.eclipse.gmf.runtime.diagram.ui.util.SelectInDiagramHelper
// (the GMF runtime beyond notation is not on Maven Central): the ladder editor's marquee tool
// scrolls the diagram with it while a rectangle is dragged.
package org.eclipse.gmf.runtime.diagram.ui.util;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Helps to bring a place of a diagram into view.
 */
public class SelectInDiagramHelper {

	private SelectInDiagramHelper() {
	}

	/**
	 * Scrolls the canvas just as far as needed to show the location (in the canvas' control
	 * coordinates).
	 */
	public static void exposeLocation(FigureCanvas canvas, Point location) {
		org.eclipse.swt.graphics.Rectangle area = canvas.getClientArea();
		Rectangle visible = new Rectangle(area.x, area.y, area.width, area.height);
		int dx = 0;
		int dy = 0;
		if (location.x < visible.x) {
			dx = location.x - visible.x;
		} else if (location.x >= visible.right()) {
			dx = location.x - visible.right() + 1;
		}
		if (location.y < visible.y) {
			dy = location.y - visible.y;
		} else if (location.y >= visible.bottom()) {
			dy = location.y - visible.bottom() + 1;
		}
		if (dx != 0 || dy != 0) {
			Point view = canvas.getViewport().getViewLocation();
			canvas.scrollTo(view.x + dx, view.y + dy);
		}
	}
}
