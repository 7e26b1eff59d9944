package com.dravera.pas.platform.gui.editor.ruler;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Defines a contract for calculating markers location on the overview ruler.
 * 
 * 
 */
public interface IOverviewRulerLocationProvider {

    /**
     * Gets the y offset in overview ruler for a given annotation.
     * 
     * @param annotation
     *            the annotation object to calculate its ruler y position for
     * @return the y offset
     */
    double getYRatioOffset(Object annotation);

    /**
     * Gets the bounds of the annotations area related to overview ruler. This returned area represents overview ruler area without any gaps for breakpoints e.g.
     * 
     * @return the bounds
     */
    Rectangle getAnnotationsAreaBounds();
}
