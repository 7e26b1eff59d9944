package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.Figure;

/**
 * The purpose of this class is to show the lines between IO Elements.
 */

public class LineFigure extends Figure {

    /**
     * Instantiates a new line figure.
     */
    public LineFigure() {
        // Opaque so the grey background fills the 15 by 2 bounds, which is the line itself.
        setOpaque(true);
        setBackgroundColor(ITheme.GREY);
    }
}
