/*
 * Re-applies alternate-row colouring to a tree whenever a node expands or collapses, because that
 * changes which rows are visible and so which index each row falls on.
 */
package com.dravera.pas.platform.gui.lookandfeel;

import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.widgets.Tree;

public class PilzLookAndFeelTreeListener implements TreeListener {

    @Override
    public void treeExpanded(TreeEvent e) {
        if (e.getSource() instanceof Tree) {
            // The colouring runs later as a UI job rather than inside this callback.
            PilzLookAndFeelUtils.updateAlternateRowsColoursLaterInUI((Tree) e.getSource());
        }
    }

    @Override
    public void treeCollapsed(TreeEvent e) {
        if (e.getSource() instanceof Tree) {
            PilzLookAndFeelUtils.updateAlternateRowsColoursLaterInUI((Tree) e.getSource());
        }
    }
}
