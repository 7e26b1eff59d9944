package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.decorations.FigureDecoration;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.decorations.TextDecoration;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.internal.DiagramUIPlugin;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.common.core.util.Log;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * This is a default abstract class that implements IFigure.
 * 
 * To specify own paint procedure function override paintFigure
 * method in sub classes.
 * 
 * 
 */
public abstract class AbstractFigure extends NodeFigure {

    /** This figure's descriptor. */
    private DefaultFigureDescriptor descriptor;

    /** This figure's possible decorations. */
    private HashMap decorations;

    /** Indicates that this figure marked as drawn via image. */
    private boolean imaged = false;

    /** The name of an image used to be associated with this figure. */
    private String imageName = null;

    /**
     * Indents shrink the area the image is centred in; subclasses set them before painting.
     */
    protected int imageIndentWest = 0;
    protected int imageIndentEast = 0;
    protected int imageIndentSouth = 0;
    protected int imageIndentNorth = 0;

    /**
     * Creates <code>AbstractFigure</code> instance.
     * 
     * @param descriptor
     *                  <code>DefaultFigureDescriptor</code> instance
     * @see DefaultFigureDescriptor
     */
    public AbstractFigure(DefaultFigureDescriptor descriptor) {
        // The descriptor's values are applied through setters, so any setter a subclass overrides
        // runs before that subclass's constructor body.
        setDescriptor(descriptor);
        setOpaque(true);
    }

    /**
     * Returns the descriptor.
     * 
     * @return the descriptor.
     */
    public DefaultFigureDescriptor getDescriptor() {
        return descriptor;

    }

    /**
     * Sets the descriptor.
     * 
     * @param descriptor
     *                  The descriptor to set.
     */
    public void setDescriptor(DefaultFigureDescriptor descriptor) {
        this.descriptor = descriptor;
        // Only non-null descriptor values override the figure's defaults; a null descriptor throws
        // here.
        if (descriptor.size != null)
            setSize(descriptor.size);
        if (descriptor.backgroundColor != null)
            setBackgroundColor(descriptor.backgroundColor);
        if (descriptor.foregroundColor != null)
            setForegroundColor(descriptor.foregroundColor);
        // The imaged flag and image name are copied unconditionally, so null or false replace
        // earlier values.
        setImaged(descriptor.imaged);
        setImageName(descriptor.getImageName());
        if (descriptor.border != null)
            setBorder(descriptor.border);
        if (descriptor.decorations != null)
            setDecorations(descriptor.decorations);
        if (descriptor.tooltip != null)
            setToolTip(new Label(descriptor.tooltip));
    }

    /**
     * Get decorations.
     * 
     * @return Returns the decorations.
     */
    public HashMap getDecorations() {
        return decorations;
    }

    /**
     * Set decorations.
     * 
     * @param decorations
     *                  The decorations to set.
     */
    public void setDecorations(HashMap decorations) {
        this.decorations = decorations;
        // A null map throws here; setDescriptor only calls this with a non-null map. Every
        // decoration is claimed by this figure, so sharing one map between figures reassigns the
        // owner to the last one set.
        Iterator it = this.decorations.values().iterator();
        while (it.hasNext()) {
            FigureDecoration decor = (FigureDecoration) it.next();
            decor.setOwnerFigure(this);
        }
    }

    /** Paints this <code>AbstractFigure</code>. */
    protected void paintFigure(Graphics g) {
        // Draw Figure
        drawFigure(g);
        // Draw Image
        drawImage(g,
                  imageIndentWest,
                  imageIndentEast,
                  imageIndentNorth,
                  imageIndentSouth);
        // Draw Decorations
        drawDecorations(g);
    }

    /**
     * Draws figure on graphics context based on its properties and size.
     * 
     * @param g
     *                  Graphics context
     */
    protected void drawFigure(Graphics g) {
        // Graphics is translated to the figure origin and left translated; later drawing in
        // paintFigure relies on local coordinates starting at zero.
        IMapMode mm = MapModeUtil.getMapMode(this);
        Rectangle r = getBounds().getCopy();
        g.translate(r.getLocation());
        g.fillRectangle(mm.DPtoLP(0), mm.DPtoLP(0), r.width, r.height);
    }

    /**
     * Draws all figure decorations on graphics context based on its properties
     * and size.
     * 
     * @param g
     *                  Graphics context
     */
    protected void drawDecorations(Graphics g) {
        if (decorations != null) {
            Iterator it = decorations.values().iterator();
            while (it.hasNext()) {
                FigureDecoration decor = (FigureDecoration) it.next();
                if (decor instanceof TextDecoration) {
                    TextDecoration textDecor = (TextDecoration) decor;
                    if (textDecor.decoration != null) {
                        try {
                            String decorText = (String) textDecor.decoration;
                            // The current graphics state is saved so each decoration's colours and
                            // font do not leak into the next one or the rest of the paint.
                            Color oldFgColor = g.getForegroundColor();
                            Color oldBgColor = g.getBackgroundColor();
                            Font oldFont = g.getFont();

                            // Set without a null check, unlike the colours.
                            g.setFont(textDecor.font);
                            if (textDecor.foregroundColor != null)
                                g.setForegroundColor(textDecor.foregroundColor);
                            if (textDecor.backgroundColor != null)
                                g.setBackgroundColor(textDecor.backgroundColor);

                            // Calculate decoration position and draws it
                            Dimension textExtents = FigureUtilities.getTextExtents(decorText,
                                                                                   textDecor.font);
                            // The position is relative to the figure's own origin, which matches
                            // the translation left by drawFigure.
                            Point decorPosition = getDecorationPosition(textExtents,
                                                                        textDecor.side);
                            g.fillText(decorText, decorPosition);

                            // Restoring is skipped if fillText throws, but a ClassCastException
                            // can only come from the cast above, before any state changes.
                            g.setForegroundColor(oldFgColor);
                            g.setBackgroundColor(oldBgColor);
                            g.setFont(oldFont);
                        } catch (ClassCastException e) {
                            // A non-String decoration is logged and skipped, so one bad decoration
                            // doesn't stop the others being drawn.
                            ExceptionLogger.logException(e);
                            Log.error(DiagramUIPlugin.getInstance(),
                                      9,
                                      new StringBuilder("TextDecoration for figure [")
                                              .append(toString())
                                              .append("] should have String as decoration.")
                                              .toString());

                        }
                    }

                }

            }
        }
    }

    /**
     * Calculates decoration position based on its side and dimensions.
     * 
     * @param decorExtents
     *                  decoration dimensions
     * @param decorSide
     *                  decoration position side calculated against
     *                  <code>PositionConstants</code>
     * @return Point
     */
    private Point getDecorationPosition(Dimension decorExtents, int decorSide) {
        IMapMode mm = MapModeUtil.getMapMode(this);
        // X2 and Y2 are the last pixel inside the bounds, so a 100 by 40 figure has X2 99 and Y2
        // 39.
        int Y1 = mm.DPtoLP(0);
        int X1 = mm.DPtoLP(0);
        int X2 = mm.DPtoLP(getBounds().width - 1);
        int Y2 = mm.DPtoLP(getBounds().height - 1);

        // Unknown sides fall back to one pixel in from the top-left.
        Point decorPosition = new Point(1, 1);

        switch (decorSide) {
        case PositionConstants.SOUTH:
            // Example: X2 99 and a text 30 wide gives x 34, centring the text; the extra 1 keeps
            // it off the bottom edge.
            decorPosition = new Point(X2 / 2 - decorExtents.width / 2,
                                      Y2 - decorExtents.height - 1);
            break;
        case PositionConstants.EAST:
            decorPosition = new Point(X2 - decorExtents.width - 1,
                                      Y2 / 2 - decorExtents.height / 2);
            break;
        case PositionConstants.NORTH:
            decorPosition = new Point(X2 / 2 - decorExtents.width / 2, Y1 + 1);
            break;
        case PositionConstants.WEST:
            decorPosition = new Point(X1 + 1, Y2 / 2 - decorExtents.height / 2);
            break;
        case PositionConstants.NORTH_EAST:
            decorPosition = new Point(X2 - decorExtents.width - 1, Y1 + 1);
            break;
        case PositionConstants.NORTH_WEST:
            decorPosition = new Point(X1 + 1, Y1 + 1);
            break;
        case PositionConstants.SOUTH_EAST:
            decorPosition = new Point(X2 - decorExtents.width - 1, Y2
                    - decorExtents.height - 1);
            break;
        case PositionConstants.SOUTH_WEST:
            decorPosition = new Point(X1 + 1, Y2 - decorExtents.height - 1);
            break;
        case PositionConstants.CENTER:
            decorPosition = new Point(X2 / 2 - decorExtents.width / 2, Y2 / 2
                    - decorExtents.height / 2);
            break;
        }
        return decorPosition;
    }

    /**
     * Draws the figure image centered within the area left by the given
     * indents.
     * 
     * @param g
     *                  The graphics object.
     * @param indentWest
     *                  west indent
     * @param indentEast
     *                  east indent
     * @param indentNorth
     *                  north indent
     * @param indentSouth
     *                  south indent
     * 
     * @see IImagedFigure
     */
    protected void drawImage(Graphics g,
                             int indentWest,
                             int indentEast,
                             int indentNorth,
                             int indentSouth) {
        // This checks the descriptor's flag, not the figure's own imaged field, so setImaged does
        // not switch image drawing on or off.
        if (descriptor.imaged) {
            // A blank or null name is replaced with "default" in the figure itself, so
            // getImageName reports it afterwards.
            if (imageName == null || "".equals(imageName.trim())) {
                imageName = "default";
            }
            IMapMode mm = MapModeUtil.getMapMode(this);
            int X1 = mm.DPtoLP(0);
            int Y1 = mm.DPtoLP(0);
            int X2 = mm.DPtoLP(getBounds().width - 1);
            int Y2 = mm.DPtoLP(getBounds().height - 1);
            try {
                Image image = getFigureImage();
                if (image != null) {
                    int imgW = image.getBounds().width;
                    int imgH = image.getBounds().height;
                    // Example: Y2 39 with no indents and a 16 high image gives y 11, roughly
                    // centred. Indents are subtracted from the span but not added as an offset, so
                    // a north indent moves the image up, not down.
                    int imgY = (Y2 - indentSouth - indentNorth) / 2 - imgH / 2;
                    int imgX = (X2 - indentWest - indentEast) / 2 - imgW / 2;
                    g.drawImage(image, imgX, imgY);
                } else {
                    // The error names the descriptor's image name, which may differ from the
                    // figure's name after a fallback to "default".
                    Log.error(DiagramUIPlugin.getInstance(),
                              9,
                              new StringBuilder("Unable to get device image [")
                                      .append(descriptor.imageName)
                                      .append("] to display in figure ")
                                      .append(toString())
                                      .toString());
                }

            } catch (Exception e) {
                // Any failure while fetching or drawing the image is logged and swallowed so
                // painting continues with the decorations.
                ExceptionLogger.logException(e);
                PlatformCorePlugin.getLogger(this.getClass()).error(e,
                                                                    e.fillInStackTrace());

            }
        }
    }

    /**
     * Returns the imaged.
     * 
     * @return the imaged.
     */
    public boolean isImaged() {
        return imaged;
    }

    /**
     * Sets the imaged.
     * 
     * @param imaged
     *                  The imaged to set.
     */
    public void setImaged(boolean imaged) {
        this.imaged = imaged;
    }

    /**
     * Returns the imageName.
     * 
     * @return the imageName.
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * Sets the imageName.
     * 
     * @param imageName
     *                  The imageName to set.
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Returns image associated with this <code>AbstractFigure</code>
     * instance.
     * 
     * @return the figure image, or <code>null</code> if none
     */
    protected abstract Image getFigureImage();

    /**
     * To string.
     * 
     * @return the formatted <code>String</code> representation of this
     *         <code>AbstractFigure</code>.
     */
    public String toString() {
        // String.valueOf keeps a null image name printable as "null" rather than throwing.
        return new StringBuilder(String.valueOf(descriptor.imageName)).append("Figure")
                .toString();
    }
}
