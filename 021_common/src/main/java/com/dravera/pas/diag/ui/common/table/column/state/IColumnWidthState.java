package com.dravera.pas.diag.ui.common.table.column.state;

import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * A column width state.
 * This class reads a stored column count and column widths
 * and sets the column widths.
 * It can also save the column widths if changed.
 * @param <W> the widget type
 */
interface IColumnWidthState<W> {
    /**
     * Sets the column widths.
     * First time to display the items, set the column 
     * size via the text sizes only. Column preferences 
     * will then allow re-sizing (if required).
     * @param widget the widget to set the column width
     */
    void setup(final W widget);
    
    /**
     * Saves the column state.
     * @param dialogSettings the dialogs settings to save to
     */
    void saveColumnsWidthTo(final IDialogSettings dialogSettings);
}
