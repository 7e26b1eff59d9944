/*
 * TextFlow that marks text with its coloring information: a squiggly underline whenever an
 * underline color is set, and a nearly opaque background fill whenever a background color is set
 * that is not white. Both colors come from the ColoringInfo at construction and can be replaced
 * through the setters, which only store the value for the next paint. paint draws the underline
 * first, then the background, and lets TextFlow draw the text last so the text stays on top of
 * both decorations. The underline spans the width of the whole text in the current font.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.GraphicalGuiUtilities;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.TextUtilities;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.swt.graphics.Color;

/**
 * 
 * This class has rendering code for showing error code and warning code in the
 * SFC editor for connection nodes.
 */
public class DecoratableTextFlow extends TextFlow
{
    private Color _underlineColour = null;
    private Color _backgroundColour = null;

    /**
     * Constructor.
     */
    public DecoratableTextFlow(String message_p, ColoringInfo coloringInfo_p)
    {
        // coloringInfo_p must not be null; the foreground color is applied at once, while the
        // other two colors are kept for paint.
        super(message_p);
        _backgroundColour = coloringInfo_p.getBgColor();
        _underlineColour = coloringInfo_p.getUnderlineColor();
        setForegroundColor(coloringInfo_p.getFgColor());
    }

    private void drawUnderline(Graphics graphics_p)
    {
        if (isUnderlinedWithoutBackground())
        {
            int textWidth = getSubStrTextWidth();
            // The x origin comes from GraphicalGuiUtilities using the text width, the flow's
            // bounds and its left inset.
            int x_Coordinate = GraphicalGuiUtilities.getTextOrigin(1, textWidth, bounds, getInsets().left);
            // The squiggle sits two pixels above the bottom edge, e.g. bounds y 10 and height 16
            // give y 24.
            int y_Coordinate = bounds.y + bounds.height - 2;

            graphics_p.setForegroundColor(_underlineColour);
            PointList pl = GraphicalGuiUtilities.generateSquigglyLinePoints(x_Coordinate, y_Coordinate, textWidth);
            graphics_p.drawPolyline(pl);
        }
    }

   

    private int getSubStrTextWidth()
    {
        // Measures the full text of this flow in its current font.
        return TextUtilities.INSTANCE.getStringExtents(getText(), getFont()).width;
    }

    /**
     * Only the underline color is checked; the background color plays no part in this decision.
     */
    private boolean isUnderlinedWithoutBackground()
    {
        if (_underlineColour != null)
        {
            return true;
        }

        return false;
    }

    /**
     * @see org.eclipse.draw2d.text.TextFlow#paint(org.eclipse.draw2d.Graphics)
     */
    public void paint(Graphics graphics_p)
    {

        // Draw_squigy_line
        drawUnderline(graphics_p);

        // Draw background
        drawBackround(graphics_p);

        // Draw text
        super.paint(graphics_p);
    }

    private void drawBackround(Graphics graphics_p)
    {
        // A white background counts as no background, so nothing is filled for null or white.
        if (!(_backgroundColour == null) && !_backgroundColour.equals(ColorConstants.white))
        {
            // pushState and popState keep the alpha and background color changes from affecting
            // the text that super.paint draws afterwards.
            graphics_p.pushState();
            // An alpha of 240 out of 255 makes the fill slightly translucent.
            graphics_p.setAlpha(240);
            graphics_p.setBackgroundColor(_backgroundColour);
            graphics_p.fillRectangle(getClientArea().x, getClientArea().y, getClientArea().width,
                    getClientArea().height);
            graphics_p.popState();
        }
    }

    /**
     * Stores the color only; the change shows on the next paint, and null turns the underline off.
     */
    public void setUnderLineColor(Color colour_p)
    {

        _underlineColour = colour_p;
    }

    /**
     * Stores the color only; null or white turns the fill off on the next paint.
     */
    public void setBackground(Color bgColour_p)
    {

        _backgroundColour = bgColour_p;
    }

}
