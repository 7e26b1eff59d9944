package com.dravera.pas.platform.gui.lookandfeel;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Handles highlighting alternate rows inside table widgets by painting a grey background behind every other row.
 *
 */
public class PilzLookAndFeelTableListener implements Listener {
    
    @Override
    public void handleEvent(Event event) {
        Widget widget = event.item;
        GC gc = event.gc;
        
        if (widget instanceof TableItem) {
            TableItem item = (TableItem) event.item;
            Table table = item.getParent();
            
            int rowIndex = table.indexOf(item);
            // Even indices are painted GREY_5, so row 0 is grey, matching
            // applyPilzLookAndFeelToTable.
            if (rowIndex%2 == 0) {
                gc.setBackground(ColorManager.INSTANCE.getColor(PilzColorEnum.GREY_5));
                // Only this cell's bounds are filled; every column of a row receives its own
                // event.
                gc.fillRectangle(event.x, event.y, event.width, event.height);
                // GTK erases a cell after it drew the cell's image, so the image is drawn again
                // on the grey.
                Image image = item.getImage(event.index);
                if (image != null) {
                    Rectangle bounds = item.getImageBounds(event.index);
                    gc.drawImage(image, bounds.x, bounds.y);
                }
            }
        }
    }

}
