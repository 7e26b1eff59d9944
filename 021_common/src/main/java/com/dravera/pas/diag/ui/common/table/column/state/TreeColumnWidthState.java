package com.dravera.pas.diag.ui.common.table.column.state;

import com.dravera.pas.diag.ui.common.table.column.ColumnNameSupport;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * A tree column width state.
 */
class TreeColumnWidthState extends ColumnWidthState<Tree> {
    /**
     * Ctor.
     * @param identifier the dialog settings identifier
     * @param dialogSettings the dialog settings
     */
    public TreeColumnWidthState(final String identifier, final IDialogSettings dialogSettings) {
        // Loads any saved widths before setup is called.
        super(identifier, dialogSettings);
    }
    
    @Override
    protected void addColumnListeners(final Tree tree) {
        // Only columns that have a stored width are tracked; extra columns are left out so that
        // set never goes past the end of the list.
        final int n = Math.min(tree.getColumnCount(), columnWidthList.size());
        for (int i = 0; i < n; i++) {
            final TreeColumn column = tree.getColumn(i);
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
    protected void resizeColumns(final Tree widget) {
        // Set the column width here
        final int n = widget.getColumnCount();
        // columnWidthList.get throws IndexOutOfBoundsException if the tree has more columns than
        // saved widths.
        for (int i = 0; i < n; i++) {
            Integer k = columnWidthList.get(i);
            final boolean saved = k != null;
            if (k == null) {
                k = 0;
            }
            final TreeColumn tc = widget.getColumn(i);
            tc.setWidth(k);
            
            // The column may not always be resizable
            if (ColumnNameSupport.notResizable(tc)) {
                tc.setResizable(false);
            } else {
                tc.setResizable(true);
                // Resizable columns without a restored width are packed to their content width.
                if (!saved) {
                    tc.pack();
                }
            }
        }
    }
    
    @Override
    protected void readColumnSizes(final Tree widget) {
        // Records the widths in column order, so list index i matches getColumn(i).
        for (final TreeColumn tc : widget.getColumns()) {
            columnWidthList.add(tc.getWidth());
        }
    }
}
