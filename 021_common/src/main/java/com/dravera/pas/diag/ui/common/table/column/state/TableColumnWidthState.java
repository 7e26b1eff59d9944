package com.dravera.pas.diag.ui.common.table.column.state;

import com.dravera.pas.diag.ui.common.table.column.ColumnNameSupport;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A table column width state.
 */
class TableColumnWidthState extends ColumnWidthState<Table> {
    /**
     * Ctor.
     * @param identifier the dialog settings identifier
     * @param dialogSettings the dialog settings
     */
    public TableColumnWidthState(final String identifier, final IDialogSettings dialogSettings) {
        // Loads any saved widths before setup is called.
        super(identifier, dialogSettings);
    }
    
    @Override
    protected void addColumnListeners(final Table table) {
        // Only columns that have a stored width are tracked; extra columns are left out so that
        // set never goes past the end of the list.
        final int n = Math.min(table.getColumnCount(), columnWidthList.size());
        for (int i = 0; i < n; i++) {
            final TableColumn column = table.getColumn(i);
            // The index is copied into a final local so the listener writes to the slot of this
            // column.
            final int index = i;
            column.addControlListener(new ControlAdapter() {
                @Override
                public void controlResized(final ControlEvent e) {
                    // Remember the new width; it is persisted by saveColumnsWidthTo
                    columnWidthList.set(index, column.getWidth());
                }
            });
        }
    }
    
    @Override
    protected void resizeColumns(final Table widget) {
        // Set the column width here
        final int n = widget.getColumnCount();
        // columnWidthList.get throws IndexOutOfBoundsException if the table has more columns than
        // saved widths, for example after a column is added.
        for (int i = 0; i < n; i++) {
            Integer k = columnWidthList.get(i);
            if (k == null) {
                k = 0;
            }
            final TableColumn tc = widget.getColumn(i);
            tc.setWidth(k);
            
            // The column may not always be resizable
            if (ColumnNameSupport.notResizable(tc)) {
                tc.setResizable(false);
            } else {
                tc.setResizable(true);
                // Packing sizes a resizable column to its content only when no width was saved,
                // so a restored width is kept.
                if (columnWidthList.get(i) == null) {
                    tc.pack();
                }
            }
        }
    }
    
    @Override
    protected void readColumnSizes(final Table widget) {
        // Records the widths in column order, so list index i matches getColumn(i).
        for (final TableColumn tc : widget.getColumns()) {
            columnWidthList.add(tc.getWidth());
        }
    }
}
