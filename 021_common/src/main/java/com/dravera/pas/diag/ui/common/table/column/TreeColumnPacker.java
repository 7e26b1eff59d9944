/*
 * The tree counterpart of TableColumnPacker: each column that ColumnNameSupport marks as fixed is
 * locked, and each other column is made resizable and packed to its content.
 */
package com.dravera.pas.diag.ui.common.table.column;

import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class TreeColumnPacker implements IColumnPacker<Tree> {
    public TreeColumnPacker() {}
    
    @Override
    public void packColumns(final Tree tree) {
        for (TreeColumn c : tree.getColumns()) {
            if (ColumnNameSupport.notResizable(c)) {
                c.setResizable(false);
            } else {
                c.setResizable(true);
                c.pack();
            }
        }
    }
}
