package com.dravera.pas.motion.common.gui.utils;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.osgi.framework.Bundle;

/**
 * Utility class to help with image creation needs
 */
public class ImageUtils {

    /**
     * Get an image descriptor from a plugin found in a bundle
     *
     * @param imageConstantFromActivatorClass String
     * @param activatorPluginID               String
     * @return ImageDescriptor object
     */
    public static ImageDescriptor getImageDescriptor(String imageConstantFromActivatorClass,
                                                     String activatorPluginID) {
        // If the bundle or the path cannot be found, FileLocator.find returns null. The descriptor
        // built from that will not give a usable image.
        Bundle bundle = Platform.getBundle(activatorPluginID);
        ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(
                FileLocator.find(bundle, new Path(imageConstantFromActivatorClass), null));
        return imageDescriptor;
    }

    /**
     * Create an image from an image descriptor
     *
     * @param imageConstantFromActivatorClass String
     * @param activatorPluginID               String
     * @return Image
     */
    public static Image createImage(String imageConstantFromActivatorClass, String activatorPluginID) {
        ImageDescriptor imageDescriptor = getImageDescriptor(imageConstantFromActivatorClass, activatorPluginID);
        // Every call creates a new Image that the caller owns and must dispose.
        return imageDescriptor.createImage();
    }

    /**
     * Generates an Image, scaled by the given factor, from another source image
     *
     * @param imageForScaling  the source Image to use as a scale reference
     * @param scalePercentage  the factor by which width and height of the source Image are multiplied
     * @return  the scaled Image
     */
    public static Image getNewScaledImage(Image imageForScaling, double scalePercentage)
    {
        // Each getImageData call builds a new copy of the data. A factor of 0.5 on a 200x100 image
        // gives 100x50, with fractions cut off.
        int height = imageForScaling.getImageData().height;
        int width = imageForScaling.getImageData().width;
        ImageData newImageData = imageForScaling.getImageData().scaledTo((int)(width * scalePercentage), (int)(height * scalePercentage));
        // The new Image belongs to the caller, who must dispose it; the source image is left as it
        // was.
        Image newImage = new Image(GUIUtils.getDisplay(), newImageData);
        return newImage;
    }
}
