package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.gef.palette.PaletteDrawer;

/**
 * A special {@link PaletteDrawer} to display the results of a filter operation.
 * 
 */
public class FilteredResultsDrawer extends PaletteDrawer {

    /**
     * Constructor.
     * 
     * @param label of this {@link PaletteDrawer}
     */
    public FilteredResultsDrawer(String label) {
        // Exists as its own type so it can be given FilteredResultsDrawerEditPart.
        super(label);
    }

}
