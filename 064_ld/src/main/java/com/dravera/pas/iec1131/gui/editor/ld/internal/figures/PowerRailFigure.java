package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * This is the figure used for the power/inverting rail.  This has a fixed width and height and implements
 * {@link #paintBorder(Graphics)} so that the rail is drawn as a vertical line instead of the outline.
 *
 */
public class PowerRailFigure extends RectangleFigure implements WithAnchor {
    /**
     * The overall height of the figure in pixels
     */
    public static final int HEIGHT = 30;
    /**
     * The overall width of the figure in pixels.
     */
    public static final int WIDTH = 30;
    /**
     * The line width of the rail, in pixels.
     */
    public static final int RAIL_LINE_THICKNESS = 4;

    public PowerRailFigure() {
        // The default rectangle outline is switched off because paintBorder draws the rail line
        // instead.
        setOutline(false);
        setPreferredSize(WIDTH, HEIGHT);
        setLayoutManager(new StackLayout());
    }

    @Override
    public ConnectionAnchor getAnchor(Position position) {
        // The position is ignored; every call returns a new anchor that follows the rail over its
        // full height.
        return new FlexibleHeightAnchor(this, true);
    }

    @Override
    protected void paintBorder(Graphics graphics) {
        Rectangle area = getBounds();
        graphics.setLineWidth(RAIL_LINE_THICKNESS);
        // The line is 4 pixels wide and centred on x+2, so it spans x to x+4 and stays inside the
        // left edge of the bounds.
        graphics.drawLine(area.x+2, area.y, area.x+2, area.getBottom().y);
    }

}
