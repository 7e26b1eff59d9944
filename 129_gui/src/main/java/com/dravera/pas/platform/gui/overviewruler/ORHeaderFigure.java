package com.dravera.pas.platform.gui.overviewruler;

import com.dravera.pas.platform.gui.overviewruler.resources.OverviewRulerConstants;
import com.dravera.pas.platform.gui.overviewruler.resources.ResourceMessages;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Color;

/**
 * Small square at the top of the ruler summarising errors and warnings, with a gradient tooltip.
 */
public class ORHeaderFigure extends Figure
{
    private static final Color GRAY_BORDER_COLOUR;
    private static final Color TOOLTIP_BOTTOM_COLOUR;
    private static final Color TOOLTIP_TEXT_COLOUR;
    private static final Border OUTER_BORDER;
    
    static {
        // Colours are created once per class and never disposed, so they live for the whole
        // session.
        GRAY_BORDER_COLOUR      = new Color(null, 160, 160, 160);
        TOOLTIP_BOTTOM_COLOUR   = new Color(null, 228, 229, 240);
        TOOLTIP_TEXT_COLOUR     = new Color(null, 118, 118, 118);
        // Outer border uses a one-pixel grey line on the bottom side plus margins of 4, 2, 4, 3.
        OUTER_BORDER            = new CompoundBorder(new OneLineBorder(GRAY_BORDER_COLOUR, 1, 32), new MarginBorder(4, 2, 4, 3));
    }
    
    /**
     * Constructor
     * 
     * @param numErrors Number of errors for the model element
     * @param numWarnings Number of warnings for the model element
     */
    public ORHeaderFigure(int numErrors, int numWarnings)
    {
        super();
        
        setLayoutManager(new StackLayout());
        setBorder(OUTER_BORDER);
                
        RectangleFigure rf = new RectangleFigure();
        rf.setPreferredSize(8, 8);
        rf.setBorder(new LineBorder(GRAY_BORDER_COLOUR, 1));
        
        // With no errors or warnings the square keeps the default background and has no tooltip.
        if ((numErrors > 0) || (numWarnings > 0))
        {
            rf.setBackgroundColor(getBackgroundColor(numErrors, numWarnings));
            rf.setToolTip(getTooltipLabel(numErrors, numWarnings));
        }
        add(rf);
    }
    
    /**
     * Get the tooltip label message
     * @param numErrors Number of errors for the model element
     * @param numWarnings Number of warnings for the model element
     * @return The tooltip label
     */
    private Figure getTooltipLabel(int numErrors, int numWarnings)
    {
        XRectangleFigure x = new XRectangleFigure();
        x.setLayoutManager(new StackLayout());
        
        Label t = new Label();
        StringBuilder sb = new StringBuilder();
        if (numErrors > 0)
            sb.append(NLS.bind(ResourceMessages.OverviewRuler_Hover_Errors, numErrors));
                
        if (numWarnings > 0)
        {
            if (sb.length() > 0)
                sb.append("\n");

            sb.append(NLS.bind(ResourceMessages.OverviewRuler_Hover_Warnings, numWarnings));
        }
        
        t.setText(sb.toString());
        t.setForegroundColor(TOOLTIP_TEXT_COLOUR);
        
        x.setBorder(new MarginBorder(3, 6, 3, 6));
        x.add(t);
        
        return x;
    }
    
    /**
     * Get the appropriate background color
     * @param numErrors Number of errors for the model element
     * @param numWarnings Number of warnings for the model element
     * @return The color
     */
    private Color getBackgroundColor(int numErrors, int numWarnings)
    {
        if (numErrors > 0)
            return OverviewRulerConstants.OR_ERROR_OUTER_COLOR;
        
        if (numWarnings > 0)
            return OverviewRulerConstants.OR_WARNING_OUTER_COLOR;
        
        // Never reached from the constructor, which only calls this when a count is positive.
        return null;
    }
    
    /**
     *  This class is a RectangleFigure that fills itself with a linear gradient
     */
    private class XRectangleFigure extends RectangleFigure
    {
        protected void fillShape(Graphics graphics) {
            // State is saved and restored so the gradient colours do not leak into later painting.
            graphics.pushState();
            graphics.setForegroundColor(ColorConstants.white);
            graphics.setBackgroundColor(TOOLTIP_BOTTOM_COLOUR);
            // Vertical gradient from white at the top to the light bottom colour.
            graphics.fillGradient(getBounds(), true);
            graphics.popState();
        }
    }
}
