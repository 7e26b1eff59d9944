package com.dravera.pas.motion.common.gui.controls;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Convenience default information which are used by all motion warning
 * decorators.
 */
public interface IMotionWarningDecorator {

    /** The default warning icon */
    String ERROR_DECORATOR_IMAGE = "images/warning.gif"; //$NON-NLS-1$

    /** Default warning background color */
    RGB FADER_RGB = new RGB(255, 0, 0);

    /** Error image to display */
    Image ERROR_IMAGE = ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", ERROR_DECORATOR_IMAGE); //$NON-NLS-1$

}
