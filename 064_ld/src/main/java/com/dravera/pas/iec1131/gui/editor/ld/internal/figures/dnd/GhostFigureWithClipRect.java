/*
 * Builds a drag ghost with the given alpha and transparent colour, then takes the picture of the
 * source figure limited to the clip rectangle, so only that part of the node is shown while
 * dragging.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures.dnd;

import org.eclipse.draw2d.GhostImageFigure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.RGB;

/**
 * A ghost of a node while it is dragged that shows only a part of the node (the clip rectangle,
 * in the node figure's coordinates), e.g. the symbol without the long variable labels beside it.
 */
public class GhostFigureWithClipRect extends GhostImageFigure {

	public GhostFigureWithClipRect(IFigure source, int alpha, RGB transparency, Rectangle clipRect) {
		super(source, alpha, transparency);
		takePicture(source, clipRect);
	}
}
