package com.dravera.pas.iec1131.gui.editor.ld.internal.figures.dnd;

import org.eclipse.draw2d.AbstractBorder;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A border which visually corresponds to a "cascaded box with a shadow" look.
 * This border is used to show that multiple nodes/figures are currently selected in 
 * a drag drop selection.
 */
public class CascadingStyleBorder extends AbstractBorder
{
    
    /**
     * The width of each of the border's elements in pixels.
     */
    private static final int CASCADING_GAP_SIZE = 4;
     
     /**
      * {@inheritDoc}
      */
     public Insets getInsets(IFigure figure) {
         // Space is reserved only on the bottom and right, twice the gap each, so the two offset
         // layers fit inside the figure's own bounds.
         return new Insets(0, 0, CASCADING_GAP_SIZE * 2, CASCADING_GAP_SIZE * 2);
     }

     /**
      * {@inheritDoc}
      */
     public void paint(IFigure figure, Graphics graphics, Insets insets) {
         
         final Rectangle figBounds = figure.getBounds();
         graphics.setBackgroundColor(ColorConstants.buttonLightest);
         graphics.setForegroundColor(ColorConstants.black);
         // The vertical strip starts two gaps plus one pixel in from the right edge; with a gap of
         // 4 and right() at 100, x0 is 91, and after the later shift of one gap it spans 95 to 99.
         int x0 = figBounds.right() - CASCADING_GAP_SIZE * 2 - 1;
         int y0 = figBounds.getTop().y() + CASCADING_GAP_SIZE;
         int w0 = CASCADING_GAP_SIZE;
         // Shortened by two gaps so that even after the downward shift the strip ends inside the
         // reserved bottom inset.
         int h0 = figBounds.height() - CASCADING_GAP_SIZE * 2;
         
         graphics.drawRectangle(x0, y0, w0, h0);
         
         int x1 = figBounds.x() + CASCADING_GAP_SIZE;
         // The horizontal strip mirrors the vertical one along the bottom, which leaves room for
         // the second, shifted layer.
         int y1 = figBounds.getBottom().y() - CASCADING_GAP_SIZE * 2 - 1;
         final int w1 = figBounds.width() - CASCADING_GAP_SIZE * 2;
         final int h1 = CASCADING_GAP_SIZE;
         
         graphics.drawRectangle(x1, y1, w1, h1);
         
         // fill
         graphics.fillRectangle(x0 + 1, y0 + 1, w0 - 2, h0 - 2);
         // Fills stay one pixel inside each outline so that the black edge of the strip is not
         // painted over.
         graphics.fillRectangle(x1 + 1, y1 + 1, w1 - 2, h1 - 2);
         
         // update coords for 1st rect to be offset.
         x0 = x0 + CASCADING_GAP_SIZE;
         // Each strip is drawn again, shifted one gap right and down, which gives the stacked
         // cascade look; the second layer covers part of the first.
         y0 = y0 + CASCADING_GAP_SIZE;
         graphics.drawRectangle(x0, y0, w0, h0);
         
         // update coords for 2nd rect to be offset.
         x1 = x1 + CASCADING_GAP_SIZE;
         y1 = y1 + CASCADING_GAP_SIZE;
         graphics.drawRectangle(x1, y1, w1, h1);
         
         // fill
         graphics.fillRectangle(x0 + 1, y0 + 1, w0 - 2, h0 - 2);
         graphics.fillRectangle(x1 + 1, y1 + 1, w1 - 2, h1 - 2);
     }
}
