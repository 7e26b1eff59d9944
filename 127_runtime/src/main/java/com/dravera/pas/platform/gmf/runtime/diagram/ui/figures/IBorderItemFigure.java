package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;

/**
 * The interface to be implemented by all figures that can be attached to other
 * figures as border items.
 */
public interface IBorderItemFigure extends IFigure {

    /**
     * Get locator.
     * 
     * @return Returns the locator.
     */
    BorderItemLocator getLocator();

    /**
     * Set locator.
     * 
     * @param locator
     *                  The locator to set.
     */
    void setLocator(BorderItemLocator locator);

    /**
     * Get side.
     * 
     * @return Returns the side.
     */
    int getSide();

    /**
     * Set side.
     * 
     * @param side
     *                  The side to set.
     */
    void setSide(int side);
}
