package com.dravera.pas.diag.ui.common.table.column.state;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * A column state.
 * This class reads a stored column count and column widths
 * and sets the column widths.
 * It can also save the column widths if changed.
 */
abstract class ColumnWidthState<W> implements IColumnWidthState<W> {
    /** The number of columns. */
    private final String numberOfColumnsIdentifier;
    /** The dialog settings identifier. */
    private final String identifier;
    /** The column prefix. */
    private final String columnPrefixIdentifier;
    
    /** The width of the columns. */
    protected final List<Integer> columnWidthList = new ArrayList<>();
    
    /**
     * Ctor.
     * @param identifier - the dialog settings identifier
     * @param dialogSettings - the dialog settings
     */
    protected ColumnWidthState(final String identifier, final IDialogSettings dialogSettings) {
        // Store the parameters
        this.identifier = identifier;
        // Keys are derived from the identifier, e.g. "MyView" gives "MyView_column_count" and
        // "MyView_column_number_0".
        this.numberOfColumnsIdentifier = identifier + "_column_count";
        this.columnPrefixIdentifier = identifier + "_column_number_";
        
        // Read in the dialog settings. If no dialog however exists, don't read in
        final IDialogSettings ds = dialogSettings.getSection(identifier);
        // With no saved section the list stays empty, and setup then takes the widths from the
        // widget.
        if (ds != null) {
            // getInt throws NumberFormatException if the key is absent or not numeric; nothing
            // here catches it.
            final int n = ds.getInt(numberOfColumnsIdentifier);
            
            // Read in the settings for the columns
            for (int i = 0; i < n; i++) {
                // getInt returns a primitive that is boxed here, so the null branch below never
                // runs.
                Integer k = ds.getInt(columnPrefixIdentifier + i);
                if (k == null) {
                    k = 0;
                }
                columnWidthList.add(k);
            }
        }
    }
    
    /**
     * The section is created on demand, so saving works even when nothing was loaded.
     */
    @Override
    public final void saveColumnsWidthTo(final IDialogSettings dialogSettings) {
        IDialogSettings ds = dialogSettings.getSection(identifier);
        if (ds == null) {
            ds = dialogSettings.addNewSection(identifier);
        }
        
        // Set up the dialog state for each column
        final int n = columnWidthList.size();
        for (int i = 0; i < n; i++) {
            // Widths are written before the count; the count alone decides how many entries are
            // read back.
            ds.put(columnPrefixIdentifier + i, columnWidthList.get(i));
        }
        
        // Save the number of columns
        ds.put(numberOfColumnsIdentifier, columnWidthList.size());
    }
    
    @Override
    public final void setup(final W widget) {
        // First time to display the items?
        if (columnWidthList.size() == 0) {
            // An empty list means nothing was saved, so the current widget widths become the
            // baseline.
            readColumnSizes(widget);
        }
        
        // Listeners are added after resizing so that the programmatic width changes are not the
        // only ones recorded.
        resizeColumns(widget);
        addColumnListeners(widget);
    }
    
    /**
     * Reads in the column sizes.
     * @param widget - the widget to read the column data
     */
    protected abstract void readColumnSizes(final W widget);
    /**
     * Resizes the table columns.
     * @param widget - the widget to update
     */
    protected abstract void resizeColumns(final W widget);
    /**
     * Adds a control listener to the columns.
     * This is so when they are resize by the user, it
     * will get stored.
     * @param widget the widget to add the listener to
     */
    protected abstract void addColumnListeners(final W widget);
}
