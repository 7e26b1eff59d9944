package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.swt.graphics.Color;

/**
 * This figure draws the transition bar, a filled black rectangle with a 2-pixel line border.
 */
public class TransitionIconFigure extends Figure {

	private RectangleFigure _rect;

	/**
	 * Creates the transition bar figure.
	 */
	public TransitionIconFigure() {
		super();

		FlowLayout layout = new FlowLayout();

		// With both alignments at 0, the bar sits at the top-left of this figure.
		layout.setMinorAlignment(0);
		layout.setMajorAlignment(0);

		// Set layout
		setLayoutManager(layout);

		createMiddleFigure();
		add(_rect);

	}

	/**
	 * Creates the middle part of the transition figure. Consists of
	 * RectangleFigure with applied line border.
	 * 
	 * 
	 */
	private void createMiddleFigure() {
		_rect = new RectangleFigure();
		_rect.setBackgroundColor(ColorConstants.black);

		// 30 x 8 pixel bar
		_rect.setPreferredSize(30, 8);
		_rect.setBorder(new LineBorder(2));
	}

	/**
	 * Sets the border color of the transition bar.
	 * 
	 * @param borderColor
	 *            The color used for the border.
	 */
	public void setBorderColor(final Color borderColor) {
		// Only a LineBorder is recoloured. Any other border leaves this method without effect.
		if (_rect.getBorder() instanceof LineBorder) {
			LineBorder lineBorder = (LineBorder) _rect.getBorder();
			lineBorder.setColor(borderColor);
		}
	}

}
