package com.dravera.pas.iec1131.aparameters;

import com.dravera.pas.iec1131.aparameters.error.validator.ValidatorContributor;
import com.dravera.pas.iec1131.aparameters.variablelist.VariableListController;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class AParametersPlugin extends AbstractUIPlugin
{

    /** The plug-in unique ID */
    public static final String PLUGIN_ID = "com.dravera.pas.iec1131.aparameters";

    // The shared instance
    private static AParametersPlugin plugin;

    // The Variable List Controllers
    private Map<IPasProject,VariableListController> _variableListControllers;
    
    // The Image key and image path for the image.
    private static final String APPLICATION_PARAMETERS_IMAGE_PATH = "icons/application_parameters_16x16.png";
    private static final String APPLICATION_PARAMETERS_KEY        = "APPLICATION_PARAMETERS";
    private static final String INACTIVE_EDITOR_IMAGE_PATH        = "icons/zzz.gif";
    private static final String INACTIVE_EDITOR_KEY               = "INACTIVE_EDITOR";
    private static final String AP_GROUP_IMAGE_PATH               = "icons/AP group no border.png";
    private static final String AP_GROUP_KEY                      = "AP_GROUP";

    private static final String ERROR_INHERITED_IMAGE_PATH        = "icons/error_inherited.gif";
    private static final String ERROR_INHERITED_KEY               = "ERROR_INHERITED";
    private static final String WARNING_INHERITED_IMAGE_PATH      = "icons/warning_inherited.gif";
    private static final String WARNING_INHERITED_KEY             = "WARNING_INHERITED";

    /**
     * The constructor
     */
    public AParametersPlugin()
    {
        // Empty Constructor
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(final BundleContext context) throws Exception
    {
        super.start(context);
        AParametersPlugin.plugin = this;
        // the checks of the application parameters join the reconciler when a project is activated
        PasNotifier.getInstance().addListener(new ValidatorContributor(), "com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
                PasNotifier.Priority.LOWEST);

        // Create the map only on the first start, so a restart of the same instance keeps the
        // controllers cached per project.
        if(this._variableListControllers == null)
        {
            this._variableListControllers = new HashMap<>();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(final BundleContext context) throws Exception
    {
        AParametersPlugin.plugin = null;
        super.stop(context);
    }

    /**
     * @param pasProject IPasProject
     * @return VariableListController
     */
    public VariableListController getVariableListController(final IPasProject pasProject)
    {
        // Needs start() to have run, since the map is null before that. A project seen for the
        // first time gets a new controller that is cached, so later calls for it return the same
        // one.
        VariableListController controller = this._variableListControllers.get(pasProject);
        if(controller == null)
        {
            controller = new VariableListController(pasProject);
            this._variableListControllers.put(pasProject, controller);
        }
        return controller;
    }
    
    /**
     * @param pasProject IPasProject
     */
    public void removeVariableListController(final IPasProject pasProject)
    {
        // The null check lets this run before start() without failing. Removing a project that has
        // no controller does nothing.
        if(this._variableListControllers != null)
        {
            this._variableListControllers.remove(pasProject);
        }
    }

    /**
     * @return the shared instance
     */
    public static AParametersPlugin getDefault()
    {
        return plugin;
    }

    /**
     * Returns an image descriptor for the image file at the given plug-in relative path
     * 
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(final String path)
    {
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

    /**
     * Returns the image for a given key, loading it from the given path (or using the missing image) if it is not
     * yet in the registry.
     * 
     * @param imageKey The ID of the image.
     * @param imagePath The relative path to the image in the plug-in.
     * @return The image.
     */
    public static Image getImage(final String imageKey, final String imagePath)
    {
        // Only valid while the plug-in is started, because getDefault() is null before start() and
        // after stop().
        Image image = AParametersPlugin.getDefault().getImageRegistry().get(imageKey);
        if(image == null)
        {
            ImageDescriptor imageDescriptor = getImageDescriptor(imagePath);
            // A path that cannot be resolved falls back to the missing-image descriptor, so
            // callers never get null and the placeholder is cached under the key.
            if (imageDescriptor == null)
            {
                imageDescriptor = ImageDescriptor.getMissingImageDescriptor();
            }
            image = imageDescriptor.createImage();
            // Images are cached by key only. A later call with the same key and a different path
            // returns the first image.
            AParametersPlugin.getDefault().getImageRegistry().put(imageKey, image);
        }
        return image;
    }

    /**
     * @param image The image to be overlayed.
     * @return The overlayed image.
     */
    public static Image getErrorOverlayedImage(final Image image)
    {
        final int severity = IMarker.SEVERITY_ERROR;
        return getOverlayedImage(image, severity);
    }

    /**
     * @param image The image to be overlayed.
     * @param severity The severity (IMarker.SEVERITY_...).
     * @return The overlayed image.
     */
    public static Image getOverlayedImage(final Image image, final int severity)
    {
        return getOverlayedImage(image, severity, false);
    }

    /**
     * @param image The image to be overlayed.
     * @param severity The severity (IMarker.SEVERITY_...).
     * @param inherited Show an additional marker showing this severity is inherited.
     * @return The overlayed image.
     */
    public static Image getOverlayedImage(final Image image, final int severity, final boolean inherited)
    {
        // Anything below warning severity (info, or any lower value) is returned unchanged, with
        // no overlay.
        if (severity < IMarker.SEVERITY_WARNING)
        {
            return image;
        }

        Image overlayImage;
        if (!inherited)
        {
            // These keys double as paths. A key that is not yet in the registry resolves through
            // getImageDescriptor to the missing image, unless it was put there earlier.
            String imageKey = severity > IMarker.SEVERITY_WARNING ? "IMG_DEC_FIELD_ERROR"
                    : "IMG_DEC_FIELD_WARNING";
            overlayImage = getImage(imageKey, imageKey);    
        }
        else
        {
             overlayImage = severity > IMarker.SEVERITY_WARNING ? AParametersPlugin.getImage(ERROR_INHERITED_KEY,
                     ERROR_INHERITED_IMAGE_PATH) : AParametersPlugin.getImage(WARNING_INHERITED_KEY,
                     WARNING_INHERITED_IMAGE_PATH);
        }
        
        // The base image comes first and the marker second, so the marker is drawn over the base.
        final List<Image> images = new ArrayList<Image>(2);
        images.add(image);
        images.add(overlayImage);
        // ExtendedImageRegistry caches composed images, so repeated calls with the same base and
        // overlay return the same composed image.
        return ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
    }

    /**
     * @param severity The severity (IMarker.SEVERITY_...).
     * @return The marker image.
     */
    public static Image getMarkerImage(final int severity)
    {
        // Severities below warning have no marker image, so callers must handle null.
        if (severity < IMarker.SEVERITY_WARNING)
        {
            return null;
        }

        final String imageKey = severity > IMarker.SEVERITY_WARNING ? "IMG_OBJS_ERROR_TSK"
                : "IMG_OBJS_WARN_TSK";
        return getImage(imageKey, imageKey);
    }

    /**
     * @param severity The severity (IMarker.SEVERITY_...).
     * @return The quickfix marker image.
     */
    public static Image getQuickFixMarkerImage(final int severity)
    {
        // Like getMarkerImage, this returns null for severities below warning.
        if (severity < IMarker.SEVERITY_WARNING)
        {
            return null;
        }

        final String imageKey = severity > IMarker.SEVERITY_WARNING ? "IMG_OBJS_FIXABLE_ERROR"
                : "IMG_OBJS_FIXABLE_WARNING";
        return getImage(imageKey, imageKey);
    }

    /**
     * @param severity The severity (IMarker.SEVERITY_...).
     * @param fixable boolean If true the quickfix image is returned.
     * @return The marker image.
     */
    public static Image getMarkerImage(final int severity, final boolean fixable)
    {
        // The fixable flag only chooses the image set. The severity rules of both methods still
        // apply, so the result can be null.
        return fixable ? getQuickFixMarkerImage(severity) : getMarkerImage(severity);
    }        

    /**
     * @return The ApplicationParameters Image
     */
    public static Image getApplicationParametersImage()
    {
        return AParametersPlugin.getImage(AParametersPlugin.APPLICATION_PARAMETERS_KEY,
                AParametersPlugin.APPLICATION_PARAMETERS_IMAGE_PATH);
    }

    /**
     * @return The InActive Editor Image
     */
    public static Image getInactiveEditorImage()
    {
        return AParametersPlugin.getImage(AParametersPlugin.INACTIVE_EDITOR_KEY,
                AParametersPlugin.INACTIVE_EDITOR_IMAGE_PATH);
    }
    
    /**
     * @return The AP Group Image
     */
    public static Image getAPGroupImage()
    {
        return AParametersPlugin.getImage(AParametersPlugin.AP_GROUP_KEY, AParametersPlugin.AP_GROUP_IMAGE_PATH);
    }

    /**
     * @return The ImageDescriptor for the AP Editor.
     */
    public static ImageDescriptor getImageDescriptor()
    {
        return getImageDescriptor(APPLICATION_PARAMETERS_IMAGE_PATH);
    }
}
