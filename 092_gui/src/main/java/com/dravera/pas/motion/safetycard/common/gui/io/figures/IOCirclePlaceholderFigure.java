/*
 * Paints a circular input/output placeholder inside the figure's bounds, taking its colours and
 * style from the theme passed in at construction. When the theme's circle style is solid, the oval
 * is filled with the circle colour; otherwise only an outline is drawn in the theme's placeholder
 * border colour.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

public class IOCirclePlaceholderFigure extends Figure
{
    /** The theme. */
    private final ITheme _theme;
    
    /** The Circle color */
    private Color _circleColour;
    
    /**
     * Instantiates a new IO figure.
     * 
     * @param theme the theme to be used
     */
    public IOCirclePlaceholderFigure(final ITheme theme)
    {
        _theme = theme;
        _circleColour = _theme.getIOCirclePlaceholderBackgroundColour();
        
        setBackgroundColor(theme.getIOPlaceholderBackgroundColour());
        // Not opaque, so super.paintFigure leaves the rectangle unfilled and only the oval shows.
        setOpaque(false);
    }
        
    /*
     * (non-Javadoc)
     * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
     */
    @Override
    public void paintFigure(Graphics graphics)
    {
        super.paintFigure(graphics);
        graphics.setAntialias(SWT.ON);
               
        final Rectangle rectangle = getBounds().getCopy();

        // The background colour only matters for fillOval; the hollow branch outlines with the
        // foreground colour instead.
        graphics.setBackgroundColor(_circleColour);

        /* paint solid or hollow with not fill. */
        if (_theme.getIOCircleStyle() == ITheme.STYLE.SOLID)
        {
            graphics.fillOval(rectangle);
        }
        else
        {
            graphics.setForegroundColor(_theme.getIOCirclePlaceholderBorderColour());
            graphics.drawOval(rectangle); 
        }
    }

    /**
     * The new colour is only read by the next paintFigure call; nothing here triggers a repaint.
     */
    protected void setCircleColour(Color colour)
    {
        _circleColour = colour;
    }
}
