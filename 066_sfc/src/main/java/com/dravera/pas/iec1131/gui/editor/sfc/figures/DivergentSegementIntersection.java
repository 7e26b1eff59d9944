/*
 * Small 36x4 rectangle with a vertical flow layout whose handle bounds reach 5 pixels above and
 * below the figure, giving selection handles a taller area than the drawn bar.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.handles.HandleBounds;

public class DivergentSegementIntersection extends RectangleFigure implements HandleBounds {

    public DivergentSegementIntersection() {
        FlowLayout intersectLayout = new FlowLayout(false);
        intersectLayout.setMinorSpacing(0);
        setLayoutManager(intersectLayout);
        
        setPreferredSize(36, 4);
    }

    
    public Rectangle getHandleBounds() {
        // Bounds (0, 10, 36, 4) give handle bounds (0, 5, 36, 14), growing 10 pixels in height and
        // shifting up 5 pixels.
        return (getBounds().getCopy().resize(0, 10).translate(0, -5));
    }

}
