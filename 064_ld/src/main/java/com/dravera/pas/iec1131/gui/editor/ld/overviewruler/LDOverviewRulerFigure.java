package com.dravera.pas.iec1131.gui.editor.ld.overviewruler;

import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;
import com.dravera.pas.platform.gui.overviewruler.AnnotationMarkerFigure;
import com.dravera.pas.platform.gui.overviewruler.MarkerWrapper;
import com.dravera.pas.platform.gui.overviewruler.OverviewRulerFigure;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Represents the overview ruler for the ladder editor.
 * <p>
 * Adds markers for checker messages. Each marker has a position
 * equal to that of the rung network element it refers to.
 * </p>
 */
public class LDOverviewRulerFigure extends OverviewRulerFigure {
	/**
	 * Constructs the overview ruler figure for
	 * the ladder editor.
	 *
	 * @param overviewHandler the overview ruler handler
	 */
	public LDOverviewRulerFigure(final IOverviewRulerHandler overviewHandler) {
		super(overviewHandler);
	}

	/**
	 * Re-calculates the y values of the markers' figures.
	 * <p>
	 * {@inheritDoc}
	 */
	@Override
	protected void regenerateMarkerYPositions() {
		int annotationsAreaHeight = this.getBounds().height;
		int annotationsAreaYOffset = 0;

		// Without provider bounds the whole figure height is used, with no offset.
		final Rectangle annotationsArea = getOverviewHandler().getRulerLocationProvider().getAnnotationsAreaBounds();
		if (annotationsArea != null) {
			annotationsAreaHeight = annotationsArea.height();
			annotationsAreaYOffset = annotationsArea.y();
		}

		// leave a minimum part to display the last marker
		final int modHeight = annotationsAreaHeight - this.getAnnotationMarkerSize().height() / 2;
		if (modHeight > 0) {
			annotationsAreaHeight = modHeight;
		}

		final List children = getChildren();
		for (final Object c : children) {
			if (c instanceof AnnotationMarkerFigure) {
				final AnnotationMarkerFigure m = (AnnotationMarkerFigure) c;
				final double yRatioOffset = getOverviewHandler().getRulerLocationProvider().getYRatioOffset(m.getElementId());

				// If the yRatioOffset is < 0 it can not be displayed
				// and would otherwise be positioned wrong
				if (yRatioOffset >= 0) {
					// Example: ratio 0.5, usable height 195 and offset 20 give 117.5, which is
					// truncated to 117.
					final Double yPosition = yRatioOffset * annotationsAreaHeight + annotationsAreaYOffset;
					m.setConstraintYPosition(yPosition.intValue());
				}
			}
		}
	}

	/**
	 * Overrides the default {@link #addAnnotationRect(Object, MarkerWrapper)} method implementation, by creating a
	 * {@link LDAnnotationMarkerFigure} instead of a plain {@link AnnotationMarkerFigure}.
	 * <p>
	 * {@inheritDoc}
	 */
	@Override
	public void addAnnotationRect(final Object elementId, final MarkerWrapper mw) {
		// The marker gets the same cursor and action listeners and size as the default, so only
		// the tooltip changes.
		final AnnotationMarkerFigure m = new LDAnnotationMarkerFigure(elementId, mw);
		m.addMouseMotionListener(getCursorIconListener());
		m.addActionListener(getMarkerActionListener());
		m.setSize(getAnnotationMarkerSize());
		add(m, m.getConstraint());
	}
}
