package com.dravera.pas.platform.deployment2.ui;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentImageDescriptor;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Utility class used for editor image operations.
 */
public class ImageUtils
{
    /**
     * A map of ImageDescriptor to ImageDescriptor to prevent creating the same descriptor more then once.
     */
    private static final Map<ImageDescriptor, ImageDescriptor> _imageDescriptorRegistry
        = new HashMap<ImageDescriptor, ImageDescriptor>();

    /**
     * A map of Path to ImageDescriptor to prevent creating the same descriptor more then once.
     */
    private static final Map<String, ImageDescriptor> _imagePathDescriptorRegistry
        = new HashMap<String, ImageDescriptor>();

    /**
     * A map of ImageDescriptor to Image to prevent creating the same image more then once.
     */
    private static final Map<ImageDescriptor, Image> _imageRegistry = new HashMap<ImageDescriptor, Image>();

    /**
     * The path to the images in the bundle.
     */
    public static final String IMAGES_PATH = "/images/";
    /**
     * The path to the overlay images in the bundle.
     */
    public static final String OVERLAY_IMAGES_PATH = IMAGES_PATH + "/ovr16/";
    /**
     * The path to the object images in the bundle.
     */
    public static final String OBJECT_IMAGES_PATH = IMAGES_PATH + "/obj16/";

    /**
     * Create an image from image descriptor, uses a registry.
     *
     * @param imageDescriptor the image descriptor
     * @return the image
     */
    public static Image getImageFromDescriptorRegistry(ImageDescriptor imageDescriptor)
    {
        // check if already cached
        Image image = _imageRegistry.get(imageDescriptor);
        // Images are never disposed here; each distinct descriptor holds one SWT image for the
        // rest of the session.
        if (image == null)
        {
            // if the image does not exist, create it.
            image = new Image(DeploymentUIPlugin.getDefault().getWorkbench().getDisplay(), imageDescriptor
                .getImageData());

            // cache image
            _imageRegistry.put(imageDescriptor, image);
        }
        return image;
    }

    /**
     * Return the image descriptor, will first try to get an equal one from the registry, if it does not exist yet,
     * will add the given one to the registry.
     *
     * @param imageDescriptor the image descriptor
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptorFromRegistry(ImageDescriptor imageDescriptor)
    {
        // check if already cached
        ImageDescriptor imageDescriptorCached = _imageDescriptorRegistry.get(imageDescriptor);
        // The first descriptor equal to the given one becomes the canonical instance, so later
        // equal descriptors map to the same cached Image.
        if (imageDescriptorCached == null)
        {
            // if the image descriptor is not cached yet, use the given one.
            imageDescriptorCached = imageDescriptor;

            // cache image descriptor
            _imageDescriptorRegistry.put(imageDescriptor, imageDescriptorCached);
        }
        return imageDescriptorCached;
    }

    /**
     * Create an image descriptor based on the path, uses a registry in the ImageUtils.
     *
     * @param path the path
     * @return the imageDescriptor
     */
    public static ImageDescriptor getImageDescriptorFromRegistry(String path)
    {
        // check if already cached
        ImageDescriptor imageDescriptorCached = _imagePathDescriptorRegistry.get(path);
        // if the image does not exist, create it.
        if (imageDescriptorCached == null)
        {
            // The lookup is relative to this bundle. The paths contain a doubled "/" such as
            // "/images//obj16/", which Path normalizes.
            URL find = FileLocator.find(DeploymentUIPlugin.getDefault().getBundle(), new Path(path), Collections
                .emptyMap());
            if (find != null)
            {
                imageDescriptorCached = ImageDescriptor.createFromURL(find);
                // A path that resolves to nothing is not cached, so it is looked up again on every
                // call and still returns null.
                if (imageDescriptorCached != null)
                {
                    // cache image
                    _imagePathDescriptorRegistry.put(path, imageDescriptorCached);
                }
            }
        }
        return imageDescriptorCached;
    }

    /**
     * Create a gray scale image based on the image that is passed in and add it to the registry.
     *
     * @param image the image
     * @return the image
     */
    public static Image markImageAsGrayscale(Image image)
    {
        // Flag values are those understood by DeploymentImageDescriptor and must match its
        // constants.
        return markImage(image, 32);
    }

    /**
     * Create a disabled image based on the image that is passed in and add it to the registry.
     *
     * @param image the image
     * @return the image
     */
    public static Image markImageAsDisabled(Image image)
    {
        return markImage(image, 2);
    }

    /**
     * Create a deployed image based on the image that is passed in and add it to the registry.
     *
     * @param image the image
     * @return the image
     */
    public static Image markImageAsDeployed(Image image)
    {
        return markImage(image, 1);
    }

    /**
     * Create a mark image based on the image descriptor that is passed in and add it to the registry.
     *
     * @param image    the image
     * @param argument mark argument, for valid values, please see {@link DeploymentImageDescriptor}
     * @return the image
     */
    public static Image markImage(Image image, int argument)
    {
        // A new descriptor is built on each call; caching works only because an equal descriptor
        // for the same image and flag maps to the same registry entry.
        ImageDescriptor imgDescKey = new DeploymentImageDescriptor(image,
            argument);
        image = getImageFromDescriptorRegistry(imgDescKey);
        return image;
    }

    /**
     * Create an image from the path, uses a registry to cache the results.
     *
     * @param path the path
     * @return the image
     */
    public static Image getImageFromRegistry(String path)
    {
        Image image = null;
        // get image descriptor from image path
        ImageDescriptor imageDescriptor = getImageDescriptorFromRegistry(path);
        if (imageDescriptor != null)
        {
            // image descriptor found, create image
            image = getImageFromDescriptorRegistry(imageDescriptor);
        }
        return image;
    }

    /**
     * This function translate marker severity to image decorator flag.
     *
     * @param severity  the marker severity
     * @param inherited <code>true</code> if we want to mark the object as inherited or <code>false</code> otherwise
     * @return the desired decorator flag
     */
    public static int getMarkerSeverityDecorationFlag(int severity, boolean inherited)
    {
        int flag = 0;
        // Error and warning get flags 8 and 16 for direct markers and 64 and 128 for inherited
        // ones; any other severity, such as info, gives 0, meaning no decoration. For example, an
        // inherited warning gives 128.
        if (severity != -1) // -1 means no severity
        {
            if (inherited)
            {
                if (severity == IMarker.SEVERITY_ERROR)
                {
                    flag = 64;
                }
                else if (severity == IMarker.SEVERITY_WARNING)
                {
                    flag = 128;
                }
            }
            else
            {
                if (severity == IMarker.SEVERITY_ERROR)
                {
                    flag = 8;
                }
                else if (severity == IMarker.SEVERITY_WARNING)
                {
                    flag = 16;
                }
            }
        }
        return flag;
    }

    /**
     * Calculates the decoration flag to decorate an image with for this object.
     * @param pasProject
     *        the PAS project on which this selection is valid
     * @param modelObject
     *        the selection to check for markers
     * @return the decoration flag, which may be {@code 0} if no decoration should be added
     */
    public static int getDecorationFlag(IPasProject pasProject, IDeploymentEditorSelection modelObject)
    {
        MarkerHandler markerHandler = DeploymentController.getInstance(pasProject).getMarkerHandler();
        IMarker highestMarker = markerHandler.getHighestPriorityMarker(modelObject);
        int decorationFlag = 0;
        // Inherited severity is used only when the object has no marker of its own, so a direct
        // marker always wins even when an inherited one is worse.
        if (highestMarker == null)
        {
            // no marks? check inherit marks...
            int inheritedSeverity = markerHandler.getInheritedSeverity(modelObject);
            decorationFlag = getMarkerSeverityDecorationFlag(inheritedSeverity, true);
        }
        else
        {
            // use highest marker
            int severity = MarkerHandler.getMarkerSeverity(highestMarker);
            decorationFlag = getMarkerSeverityDecorationFlag(severity, false);
        }
        return decorationFlag;
    }

    /**
     * Mark target image based on the worst error or warning present in the project.
     * The error/warning will be marked only if the project is active otherwise the given image will be returned.
     *
     * @param pasProject the pasProject which target belongs to
     * @param image      the image that need to be marked
     * @return marked image based on the worst error or warning present in the project.
     */
    public static Image markImageWithWorstError(IPasProject pasProject, Image image)
    {
        // For an inactive project the original image is returned unchanged.
        if (pasProject.isActive())
        {
            // Find the worst marker severity
            int worstSeverity = MarkerHandler.getMostSignificantSeverity(pasProject);

            int mark = getMarkerSeverityDecorationFlag(worstSeverity, /* inherited */false);
            // mark default image with the desired marker
            if (mark != 0)
            {
                image = markImage(image, mark);
            }
        }
        return image;
    }
}
