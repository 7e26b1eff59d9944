package com.dravera.pas.platform.gui.palette.filter;

import org.eclipse.draw2d.AbstractBorder;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

/**
 * Creates a {@link Border} object with an insets according to the size of the image and a location indicator
 * specified.
 * 
 */
public class ImageBorder extends AbstractBorder {

    private Insets imgInsets;

    private Image image;

    private Dimension imageSize;

    /**
     * Only LEFT or RIGHT are ever stored, as setImagePosition ignores everything else.
     */
    private int imagePosition = PositionConstants.LEFT;

    private boolean imageIsVisible = true;

    /**
     * Constructor.
     * 
     * @param image image to set
     */
    public ImageBorder(Image image) {
        setImage(image);
    }

    /**
     * {@inheritDoc} (returns the insets in this order, adjusted by the position and the size of this image
     * border)
     * 
     * @see org.eclipse.draw2d.Border#getInsets(org.eclipse.draw2d.IFigure)
     */
    public Insets getInsets(IFigure figure) {
        return imgInsets;
    }

    /**
     * Returns the image that is being shown by this image border.
     * 
     * @return Image
     */
    public Image getImage() {
        return image;
    }

    /**
     * Sets the image position. Acceptable values are {@link PositionConstants#LEFT} and
     * {@link PositionConstants#RIGHT}; any other value is ignored.
     * 
     * @param position position to set
     */
    public void setImagePosition(int position) {
        // Other values leave the current position and insets unchanged.
        switch (position) {
        case PositionConstants.LEFT:
        case PositionConstants.RIGHT:
            imagePosition = position;
            refreshInsets();
            break;
        }
    }

    /**
     * {@inheritDoc} (Returns the preferred size of this image border)
     * 
     * @see org.eclipse.draw2d.Border#getPreferredSize(org.eclipse.draw2d.IFigure)
     */
    @SuppressWarnings("unused")
    public Dimension getPreferredSize(IFigure f) {
        return imageSize;
    }

    /**
     * Paints the image.
     * 
     * @see org.eclipse.draw2d.Border#paint(org.eclipse.draw2d.IFigure, org.eclipse.draw2d.Graphics,
     *      org.eclipse.draw2d.geometry.Insets)
     */
    public void paint(IFigure figure, Graphics graphics, Insets insets) {
        if (image == null) {
            return;
        }

        Rectangle rect = getPaintRectangle(figure, insets);
        int x = -1;
        switch (imagePosition) {
        case PositionConstants.RIGHT:
            // Right-aligned with a 1 px gap; e.g. rect.right()=100 and width 16 gives x=83.
            x = rect.right() - imageSize.width - 1;
            break;
        case PositionConstants.LEFT:
        default:
            x = rect.x;
        }
        // Vertically centred; e.g. rect.y=0, height 20, image 16 gives y=2.
        int y = rect.y + (rect.height - imageSize.height) / 2;
        // A hidden image still keeps its insets, so the layout does not shift when visibility
        // toggles.
        if (imageIsVisible) {
            graphics.drawImage(getImage(), x, y);
        }
    }

    /**
     * This parameter is used by the edit part to show hide the bullet image.
     * 
     * @param isVisible visibility value to use
     */
    public void setImageVisibility(boolean isVisible) {
        imageIsVisible = isVisible;
    }

    /**
     * @return true if the bullet image has to be displayed, false if it is not displayed.
     */
    public boolean isImageVisible() {
        return imageIsVisible;
    }

    /**
     * Sets this image.
     * 
     * @param img image to set
     */
    public void setImage(Image img) {
        image = img;
        // A null image throws here, so the null check in paint is never reached for images set
        // through this method.
        imageSize = new Dimension(image);
        refreshInsets();
    }

    /**
     * Reserves the image width on its side and a fixed 5 px on the opposite side; top and bottom
     * stay 0.
     */
    private void refreshInsets() {
        if (imgInsets == null) {
            imgInsets = new Insets();
        }
        switch (imagePosition) {
        case PositionConstants.LEFT:
            imgInsets.right = 5;
            imgInsets.left = imageSize.width;
            break;
        case PositionConstants.RIGHT:
            imgInsets.left = 5;
            imgInsets.right = imageSize.width;
            break;
        default:
            break;
        }
    }
}
