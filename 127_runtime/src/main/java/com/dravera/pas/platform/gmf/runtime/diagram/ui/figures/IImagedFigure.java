package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import org.eclipse.swt.graphics.Image;

/**
 * Implemented by all figures that use images from icons resources.
 */

public interface IImagedFigure {

    /**
     * Returns SWT <code>Image</code> instance.
     * 
     * @return SWT <code>Image</code> instance.
     */
    Image getFigureImage();

}
