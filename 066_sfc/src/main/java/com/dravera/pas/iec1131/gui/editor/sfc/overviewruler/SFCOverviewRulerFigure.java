/*
 * Places SFC annotation markers on the overview ruler. addAnnotationRect creates one marker figure
 * per element and wires the base class's cursor and action listeners to it.
 * regenerateMarkerYPositions then asks the handler's location provider for each marker's relative
 * vertical position and maps it onto the annotations area.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.overviewruler;

import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;
import com.dravera.pas.platform.gui.overviewruler.AnnotationMarkerFigure;
import com.dravera.pas.platform.gui.overviewruler.MarkerWrapper;
import com.dravera.pas.platform.gui.overviewruler.OverviewRulerFigure;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

public class SFCOverviewRulerFigure extends OverviewRulerFigure {

	public SFCOverviewRulerFigure(IOverviewRulerHandler handler) {
		super(handler);
	}

	/**
	 * every time a new marker is added, the handler has to regenerate the %y Positions of every marker
	 */
	@SuppressWarnings("unchecked")
	protected void regenerateMarkerYPositions() {
		
		// When the provider gives no annotation area bounds, the whole ruler height is used with a
		// zero offset.
		int annotationsAreaYOffset = 0;
		int annotationsAreaHeight = this.getBounds().height;
		Rectangle annotationsArea = getOverviewHandler().getRulerLocationProvider().getAnnotationsAreaBounds();
		if (annotationsArea != null) {
			annotationsAreaHeight = annotationsArea.height();
			annotationsAreaYOffset = annotationsArea.y();
		}
		
		List<AnnotationMarkerFigure> children = getChildren();
		
		Double yPosition;
		
		for (Object c: children) {
			
			if (c instanceof AnnotationMarkerFigure) {
				
				AnnotationMarkerFigure m = (AnnotationMarkerFigure) c;
				double yRatioOffset = getOverviewHandler().getRulerLocationProvider().getYRatioOffset(m.getElementId());
				// A negative ratio leaves the marker where it was. Example: ratio 0.25, area
				// height 400 and area y 20 give 0.25 * 400 + 20 = 120; intValue drops any
				// fraction.
				if (yRatioOffset >= 0.0) {
					yPosition = (yRatioOffset * annotationsAreaHeight) + annotationsAreaYOffset;
					m.setConstraintYPosition(yPosition.intValue());
				}
			}
		}
		
	}
	
	/**
	 * Adds an annotation marker figure for the given element to the ruler
	 */
	public void addAnnotationRect(Object elementId, MarkerWrapper mw) {
		AnnotationMarkerFigure m = new SFCAnnotationMarkerFigure(elementId, mw);
		m.addMouseMotionListener(getCursorIconListener());
		m.addActionListener(getMarkerActionListener());
		// The size comes from the base ruler, and the marker is added under its own constraint,
		// whose y is what regenerateMarkerYPositions sets.
		m.setSize(getAnnotationMarkerSize());
		add(m, m.getConstraint());
	}
}
