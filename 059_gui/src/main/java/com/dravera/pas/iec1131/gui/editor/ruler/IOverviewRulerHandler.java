package com.dravera.pas.iec1131.gui.editor.ruler;

import org.eclipse.draw2d.Figure;

/**
 * Defines interface for consumers who are using the overview ruler concept to extend their
 * consumers by this functionality.
 * 
 * 
 */
public interface IOverviewRulerHandler {

    /**
     * Gets the overview ruler figure instance
     * 
     * @return
     */
    public abstract Figure getOverviewRulerFigure();

    /**
     * Gets the width of the overview ruler
     * 
     * @return
     */
    public abstract int getOverviewRulerWidth();

    /**
     * Gets the overview ruler location provider
     * 
     * @return
     */
    public abstract IOverviewRulerLocationProvider getRulerLocationProvider();

    /**
     * Sets the overview ruler location provider
     * 
     * @param locationProvider
     */
    public abstract void setRulerLocationProvider(IOverviewRulerLocationProvider locationProvider);

    /**
     * Gets the Overview ruler goto provider
     * 
     * @return The Overview ruler goto provider or null
     */
    public abstract IOverviewRulerGotoProvider getGotoMarkerProvider();

    /**
     * Sets the Overview ruler goto provider
     * 
     * @param gotoProvider
     *            The Overview ruler goto provider
     */
    public abstract void setGotoMarkerProvider(IOverviewRulerGotoProvider gotoProvider);

    /**
     * Releases the resources held by the overview ruler.
     */
    public abstract void dispose();

}
