package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The Class PageBorderFigure draws the border line for a page.
 */
public class PageBorderFigure extends Figure {

    /**
     * Instantiates a new workspace page border figure.
     * 
     * @param bounds the bounds
     */
    public PageBorderFigure(Rectangle bounds) {
        // Not opaque, so only the 3-pixel grey line border is drawn and the page content shows
        // through.
        setOpaque(false);
        setForegroundColor(ITheme.GREY);
        setBorder(new LineBorder(3));
        setBounds(bounds);
    }

    /* (non-Javadoc)
     * @see org.eclipse.draw2d.Figure#containsPoint(int, int)
     */
    @Override
    public boolean containsPoint(int x, int y) {
        // the border never reports a hit for any coordinate
        return false;
    }
    
}
