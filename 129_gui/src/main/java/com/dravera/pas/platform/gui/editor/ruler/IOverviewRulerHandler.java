package com.dravera.pas.platform.gui.editor.ruler;

import org.eclipse.draw2d.Figure;

/**
 * Defines a contract for any overview ruler implementation.
 * 
 */
public interface IOverviewRulerHandler {

    /**
     * Gets the {@link Figure} that represents the related overview ruler.
     * 
     * @return the {@link Figure}
     */
    Figure getOverviewRulerFigure();

    /**
     * Defines the width of the related overview ruler.
     * 
     * @return the width of the overview ruler
     */
    int getOverviewRulerWidth();

    /**
     * Gets the {@link IOverviewRulerLocationProvider} installed for the related overview ruler. The provided implementation is used to calculate markers positions in the overview ruler. For more information @see
     * {@link IOverviewRulerLocationProvider}.
     * 
     * @return the installed {@link IOverviewRulerLocationProvider} instance.
     */
    IOverviewRulerLocationProvider getRulerLocationProvider();

    /**
     * Sets the {@link IOverviewRulerLocationProvider} to be used to calculate markers positions in the overview ruler. For more information @see {@link IOverviewRulerLocationProvider}.
     * 
     * @param provider
     *            the {@link IOverviewRulerLocationProvider} to be used
     */
    void setRulerLocationProvider(IOverviewRulerLocationProvider provider);

    /**
     * Gets the {@link IOverviewRulerGotoProvider} to be used.
     *
     * @return The installed {@link IOverviewRulerGotoProvider}.
     */
    IOverviewRulerGotoProvider getGotoMarkerProvider();

    /**
     * Sets the {@link IOverviewRulerGotoProvider}.
     *
     * @param provider
     *            The {@link IOverviewRulerGotoProvider}
     */
    void setGotoMarkerProvider(IOverviewRulerGotoProvider provider);

    /**
     * Disposes the overview ruler handler. Anything that might be created and installed by the handler must be properly disposed.
     */
    void dispose();
}
