package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.swt.widgets.Display;

/**
 * Implementation of {@link Runnable} for executing the filter task of an
 * {@link IPaletteFilterHandler IPaletteFilterHandler} on the UI thread.
 * 
 */
public class FilterTaskRunnable implements Runnable {
    private String filterText;
    private IPaletteFilterHandler handler;

    /**
     * Constructor.
     * 
     * @param filterText the text to filter for - given e.g. by a {@link FilteringTextCellEditor}
     * @param handler the {@link IPaletteFilterHandler} to use
     */
    public FilterTaskRunnable(String filterText, IPaletteFilterHandler handler) {
        this.filterText = filterText;
        this.handler = handler;
    }

    /**
     * Runs on the scheduler thread; syncExec blocks it until the filter has finished on the UI
     * thread.
     */
    @Override
    public void run() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                FilterTaskRunnable.this.handler.handleFilter(FilterTaskRunnable.this.filterText);
            }
        };
        Display.getDefault().syncExec(runnable);
    }

}
