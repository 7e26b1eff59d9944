package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;

/**
 * Root class for corresponding figure and edit part descriptors.
 */
public class EditPartDescriptor {
    /**
     * <code>DefaultFigureDescriptor</code> of the figure described by this
     * descriptor.
     */
    private DefaultFigureDescriptor figureDescriptor = null;

    /**
     * Constructor for <code>EditPartDescriptor</code> instances.
     * 
     * @param figureDescriptor
     *                  FigureDescriptor instance
     */
    public EditPartDescriptor(DefaultFigureDescriptor figureDescriptor) {
        // No null check; AbstractFigure later dereferences this descriptor, so a null here fails
        // when the figure is built.
        this.figureDescriptor = figureDescriptor;

    }

    /**
     * Returns the figureDescriptor.
     * 
     * @return the figureDescriptor.
     */
    public DefaultFigureDescriptor getFigureDescriptor() {
        return figureDescriptor;
    }
}
