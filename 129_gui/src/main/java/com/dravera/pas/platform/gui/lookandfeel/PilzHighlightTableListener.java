/*
 * Fills each selected table row across the table's full client width with one of two selection
 * blues, darker on even row indexes and lighter on odd ones, so adjacent selected rows stay
 * distinguishable. It then clears the SELECTED flag in the event detail so SWT skips its own
 * selection drawing.
 */
package com.dravera.pas.platform.gui.lookandfeel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Paints selected rows of eclipse tables in alternating shades of selection blue.
 */
public class PilzHighlightTableListener implements Listener {

    @Override
    public void handleEvent(Event event) {
        Display.getCurrent();
        
        Widget widget = event.item;
        GC gc = event.gc;
        
        if (widget instanceof TableItem) {
            // Rows that are not selected are left to normal drawing.
            if ((event.detail & SWT.SELECTED) == 0) return;  
            
            TableItem item = (TableItem) event.item;
            // The client-area width is used instead of event.width so the fill spans the whole
            // row, not just one cell.
            int tableWidth = item.getParent().getClientArea().width;
            Color oldBackground = gc.getBackground();  
        
            int indexOf = item.getParent().indexOf(item);       
            // Two new Colors are allocated per painted selected row and disposed once the fill is done.
            Color selectBlue = PilzColorEnum.ECLIPSE_SELECTION_BLUE.getAsColor();
            Color selectBlueDark = PilzColorEnum.ECLIPSE_SELECTION_BLUE_DARKER.getAsColor();

            // Row index 0 gets the darker blue, index 1 the lighter, index 2 the darker again.
            Color color = indexOf%2 == 0?selectBlueDark:selectBlue;
            gc.setBackground(color);
            gc.fillRectangle(0, event.y , tableWidth, event.height);
            // Restores the GC background so any later drawing in this paint uses the original
            // colour.
            gc.setBackground(oldBackground);
            selectBlue.dispose();
            selectBlueDark.dispose();
            event.detail &= ~SWT.SELECTED;
        }
    }
    
}
