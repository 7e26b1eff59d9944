package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;

import org.eclipse.swt.graphics.Image;

/**
 * Default concrete figure without an associated image.
 */
public class DefaultFigure
        extends AbstractFigure {

    /**
     * Creates <code>DefaultFigure</code> instance.
     * 
     * @param descriptor
     *                  <code>DefaultFigureDescriptor</code> instance
     * @see DefaultFigureDescriptor
     */
    public DefaultFigure(DefaultFigureDescriptor descriptor) {
        super(descriptor);
    }

    /**
     * Returns image associated with this <code>DefaultFigure</code>
     * instance.
     * 
     * @return always <code>null</code>
     */
    protected Image getFigureImage() {
        // With no image, drawImage logs an error on every paint if the descriptor marks the figure
        // as imaged.
        return null;
    }

}
