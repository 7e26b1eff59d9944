/*
 * Decides whether a table or tree column may be resized; both widget overloads pass the column's
 * width and title to one shared test.
 */
package com.dravera.pas.diag.ui.common.table.column;

import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TreeColumn;

public class ColumnNameSupport {
    public static boolean notResizable(int w, String t) {
        // A column of zero width, or one whose title is null or empty, counts as fixed.
        return (w == 0) || (t == null) || t.isEmpty();
    }
    
    public static boolean notResizable(TableColumn c) {
        return notResizable(c.getWidth(), c.getText());
    }
    
    public static boolean notResizable(TreeColumn c) {
        return notResizable(c.getWidth(), c.getText());
    }
}
