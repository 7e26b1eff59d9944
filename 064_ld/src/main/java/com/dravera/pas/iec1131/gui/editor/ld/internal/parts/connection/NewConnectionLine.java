/*
 * A connection line that is active from construction, drawn dark green, 3 pixels wide and solid,
 * with its active paint being the plain polyline.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;

public class NewConnectionLine extends ActivatableConnectionLine {

    public static ConnectionLineStyle ACTIVE_LINE_STYLE = new ConnectionLineStyle(ColorConstants.darkGreen, 3, Graphics.LINE_SOLID);

    public NewConnectionLine() {
        setActiveLineStyle(ACTIVE_LINE_STYLE);
        setState(ActivatableConnectionLine.State.ACTIVE);
    }

    @Override
    protected void handleActiveSelectionPaint(Graphics g) {
        g.drawPolyline(getPoints());
    }


    /**
     * Replaces the parent's state handling. Only ACTIVE applies the active style; any other state
     * just stores the value and leaves width, style and colour as they were.
     */
    @Override
    public void setState(final State newState) {
        this.state = newState;
        if (newState == ActivatableConnectionLine.State.ACTIVE) {
            setLineWidth(getActiveLineStyle().lineThickness);
            setLineStyle(getActiveLineStyle().lineStyle);
            setForegroundColor(getActiveLineStyle().color);
        }
    }
}
