package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * This is the custom figure to draw a connector.
 * It draws three circles in different colors.
 */
public class IOConnectorFigure extends Figure
{
    /** The unique connection dynamic id. */
    private final String _id;

    /** The background colour of the connector */
    private Color _backgroundColour = GUIUtils.getColour(6);

    /* The color of the outer circle, the edge of the connector */
    private Color _outerCircleColor = ITheme.PILZ_ORANGE;

    /**
     * Instantiates a new IO connector figure.
     *
     * @param id the unique connection dynamic id
     */
    public IOConnectorFigure(String id)
    {
        _id = id;
		// The bounds are set directly to 18 by 18 pixels, with no preferred size. The parent's
		// GridLayout may still give the figure other bounds.
		getBounds().width = 18;
		getBounds().height = 18;
		
		/* not opaque */
        setOpaque(false);
    }

    /**
     * Gets the unique connection dynamic id.
     * 
     * @return the unique connection dynamic id
     */
    public String getID()
    {
        return _id;
    }

    /* (non-Javadoc)
     * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
     */
    @Override
    protected void paintFigure(Graphics graphics)
    {
        // set the anti aliasing mode
        graphics.setAntialias(1);

        /* Set the line width */
        graphics.setLineWidth(3);
        
        /* Set the background color of the connector*/
        graphics.setBackgroundColor(ITheme.PILZ_GRAY);
        
        /* The bounds for the entire connector height/width of 18 pixels */
        Rectangle connectorArea = new Rectangle(getBounds());
        
        /* Fill the first circle 18 pixels with a colour*/
        graphics.fillOval(connectorArea);
        
        /* Make the background different */
        graphics.setBackgroundColor(_outerCircleColor);

        /* Shrink the border to 16 pixels */
        connectorArea = connectorArea.shrink(1,1);
        // The shrink calls change connectorArea in place and return it, so each oval is drawn
        // inside the previous one.
        graphics.fillOval(connectorArea);
        
        /* Shrink it further to 10 pixels*/
        connectorArea = connectorArea.shrink(3,3);
        graphics.setBackgroundColor(_backgroundColour);
        graphics.fillOval(connectorArea);
    }
    
    
	
	/**
     * Set the color of the inner circle. The color varies with the output.
     *
     * @param colour the new connector colour
     */
    public void setConnectorColour(Color colour)
    {
        _backgroundColour = colour;
        // Repainting here makes the colour change show at once, without waiting for the parent to
        // be redrawn.
        repaint();
    }
    
	/**
     * Set the color of the outer circle.
     *
     * @param colour the new outer circle colour
     */
	public void setOuterCircleColour(Color colour)
    {
	   _outerCircleColor = colour;
       repaint();
    }
}
