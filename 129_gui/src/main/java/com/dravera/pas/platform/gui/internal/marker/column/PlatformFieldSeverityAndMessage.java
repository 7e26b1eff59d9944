/*
 * Provides the description column with a localized header, a preferred width of 750 and an icon
 * chosen from the marker's severity. getImage maps error severity to the error icon and info
 * severity to the info icon. Any other severity, and a deleted marker, gets the warning icon. The
 * image is created once, stored in the logic plugin's shared image registry under its path, and
 * reused after that. Non-problem objects get no icon, and any failure is logged twice and gives
 * null.
 */
package com.dravera.pas.platform.gui.internal.marker.column;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.FieldSeverityAndMessage;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * @brief PlatformFieldSeverityAndMessage
 */
public class PlatformFieldSeverityAndMessage extends FieldSeverityAndMessage
{
    /**
     * Created on the first getLogger call rather than at class load.
     */
    private static Logger logger = null;

    /**
     * Each path is both the image registry key and the resource path looked up inside the gui
     * plugin bundle.
     */
    private static String ERROR_ICON_PATH = "/icons/full/eview16/error_tsk.gif";
    private static String INFORMATION_ICON_PATH = "icons/full/eview16/info_obj.gif";
    private static String WARNING_ICON_PATH = "icons/full/eview16/warning.gif";

    /**
     * Returns the Logger.
     * 
     * @return
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin
                    .getLogger(PlatformFieldSeverityAndMessage.class);
        }
        return logger;
    }

    public Image getImage(final Object object)
    {
        Image image = null;
        try
        {
            if (object instanceof ProblemMarker)
            {
                final ConcreteMarker concreteMarker = (ConcreteMarker) object;
                final IMarker marker = concreteMarker.getMarker();
                String iconPath = WARNING_ICON_PATH;
                if (marker.exists())
                {
                    // The cast expects SEVERITY stored as an Integer. A missing attribute returns
                    // null, so unboxing throws, and the catch below turns that into a null image.
                    final int severity = (Integer) marker.getAttribute(
                        IMarker.SEVERITY);
                    if (severity == IMarker.SEVERITY_ERROR)
                    {
                        iconPath = ERROR_ICON_PATH;
                    }
                    else if (severity == IMarker.SEVERITY_INFO)
                    {
                        iconPath = INFORMATION_ICON_PATH;
                    }
                }

                // The registry is checked first so each icon is built only once. The registry owns
                // the stored images, so callers must not dispose the returned image.
                image = PlatformLogicPlugin.getDefault().getImageRegistry()
                        .get(iconPath);

                if (image == null)
                {
                    // If the path is not found in the bundle, imageDescriptorFromPlugin returns
                    // null and createImage throws. That exception is logged and the method returns
                    // null.
                    final ImageDescriptor imageDescriptor = PlatformLogicPlugin
                            .imageDescriptorFromPlugin(
                                "com.dravera.pas.platform.gui",
                                iconPath);
                    image = imageDescriptor.createImage();
                    PlatformLogicPlugin.getDefault().getImageRegistry()
                        .put(iconPath, image);
                }
            }
        }
        catch (final Exception e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
        }
        return image;
    }

    @Override
    public String getColumnHeaderText()
    {
        return PASMessages.ProblemView_LABEL_Description;
    }

    public int getPreferredWidth()
    {
        return 750;
    }

}
