package com.dravera.pas.iec1131.gui.editor.ruler;

/**
 * 
 * Interface for provider which handles the Goto Actions in the Overview Ruler.
 * 
 */
public interface IOverviewRulerGotoProvider {

    /**
     * Navigates to the source of the given marker.
     * 
     * @param markerSource
     */
    public abstract void gotoMarkerSource(String markerSource);

}
