package com.dravera.pas.iec1131.gui.editor.ruler;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * 
 * Provider interface for the position information of the annotations.
 * 
 */
public interface IOverviewRulerLocationProvider {
    /**
     * The offset is a ratio, applied within getAnnotationsAreaBounds().
     */
    double getYRatioOffset(Object ma);

    Rectangle getAnnotationsAreaBounds();
}
