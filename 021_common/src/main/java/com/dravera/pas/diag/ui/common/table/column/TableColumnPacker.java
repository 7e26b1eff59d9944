/*
 * Sizes the columns of an SWT table by asking ColumnNameSupport about each one: fixed columns are
 * locked, and every other column is made resizable and packed to fit its content.
 */
package com.dravera.pas.diag.ui.common.table.column;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TableColumnPacker implements IColumnPacker<Table> {
    public TableColumnPacker() {}
    
    @Override
    public void packColumns(final Table table) {
        for (TableColumn c : table.getColumns()) {
            if (ColumnNameSupport.notResizable(c)) {
                c.setResizable(false);
            } else {
                c.setResizable(true);
                c.pack();
            }
        }
    }
}
