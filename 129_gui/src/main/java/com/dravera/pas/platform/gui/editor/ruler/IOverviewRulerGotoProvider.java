package com.dravera.pas.platform.gui.editor.ruler;

/**
 * The IOverviewRulerGotoProvider interface is to be implemented when this GUI needs to know how to react to clicking a specified marker source.
 *
 */
public interface IOverviewRulerGotoProvider {

    /**
     * Navigate to the source of a specified marker.
     *
     * @param markerSourceId
     *            The marker source ID.
     */
    void gotoMarkerSource(String markerSourceId);
}
