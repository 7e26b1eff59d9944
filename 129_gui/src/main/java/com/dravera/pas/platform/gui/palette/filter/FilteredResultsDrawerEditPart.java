package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.gef.internal.ui.palette.editparts.DrawerEditPart;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.ui.IMemento;

/**
 * Special {@link DrawerEditPart} to show the filter results, which must not be saved in a
 * {@link PaletteState}.
 * 
 */
public class FilteredResultsDrawerEditPart extends DrawerEditPart {

    /**
     * Constructor.
     * 
     * @param drawer
     */
    public FilteredResultsDrawerEditPart(PaletteDrawer drawer) {
        // Because saveState is empty, the transient result drawer's open state is never stored in
        // a memento.
        super(drawer);
    }

    /**
     * Overrides the saving logic in order to do nothing.
     * 
     * @param memento
     */
    @Override
    @SuppressWarnings("unused")
    public void saveState(IMemento memento) {
        // do nothing
    }

}
