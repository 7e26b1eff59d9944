package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;

import org.eclipse.draw2d.PolygonShape;
import org.eclipse.draw2d.geometry.Point;

/**
 * <p>
 * Element to represent the jump symbol of a JumpFigure
 * </p>
 *
 */
public class JumpSymbolFigure extends PolygonShape {
	/**
	 * <p>
	 * Default Constructor.
	 * <P>
	 */
	public JumpSymbolFigure() {
		// The points trace a horizontal line to x=35 and then an arrow head whose tip is at (50,
		// 10). Ending back at (35, 10) closes the polygon on the line without a diagonal edge.
		addPoint(new Point(0, 10));
		addPoint(new Point(35, 10));
		addPoint(new Point(35, 3));
		addPoint(new Point(50, 10));
		addPoint(new Point(35, 17));
		addPoint(new Point(35, 10));
		// 50 by 20 matches the extent of the points, which span x 0 to 50 and y 3 to 17.
		setPreferredSize(50, 20);
		setLineWidth(1);
		setBackgroundColor(PilzColorEnum.ECLIPSE_GREY.getAsColor());
		setAntialias(1);
	}
}
