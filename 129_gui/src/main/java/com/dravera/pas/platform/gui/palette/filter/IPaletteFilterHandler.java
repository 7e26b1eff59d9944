package com.dravera.pas.platform.gui.palette.filter;

/**
 * Interface for implementing a handler for filtering a palette.
 * <p>
 * A {@link FilteringTextCellEditor} calls its {@link #handleFilter(String)} method in order to display the
 * filtered data.
 * </p>
 * 
 */
public interface IPaletteFilterHandler {

    /**
     * @param filterText text for filtering the data
     */
    void handleFilter(String filterText);

    /**
     * Search for an entry to select when no filtering task was requested.
     */
    void handleDefaultSelection();

}
