package com.dravera.pas.motion.common.gui.problemview.menu;

import com.dravera.pas.motion.common.gui.IMarkerEditorOpenAction;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Implements handler for open action in marker editor extension points
 */
public class OpenEditorContributionHandler
{
    /**
     * Extension point id for open editor contributions
     */
    private static final String OPEN_MARKER_EDITOR = "com.dravera.pas.motion.gui.openMarkerEditor"; //$NON-NLS-1$

    /**
     * Get external open action for marker
     * 
     * @param selectedMarker
     *            marker to open in the editor
     * @return the first contributed IMarkerEditorOpenAction, or null if none is available
     */
    @SuppressWarnings("nls")
    public static IMarkerEditorOpenAction getOpenActionForMarker(IMarker selectedMarker)
    {
        // Stays null when no contribution exists or none creates a matching instance.
        IMarkerEditorOpenAction action = null;
        final String EXECUTABLE_EXTENSION = "handler";
        
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IConfigurationElement[] config = reg.getConfigurationElementsFor(OPEN_MARKER_EDITOR);
        for (IConfigurationElement e : config)
        {
            try
            {
                // Every call builds a new instance from the "handler" attribute. Nothing is
                // cached.
                Object o = e.createExecutableExtension(EXECUTABLE_EXTENSION);
                if (o instanceof IMarkerEditorOpenAction)
                {
                    action = (IMarkerEditorOpenAction)o;
                    // Only the first element that yields an IMarkerEditorOpenAction is used, in
                    // registry order. Elements that fail are logged and skipped.
                    break;
                }
            }
            catch (CoreException ex)
            {
                MotionLogger.logError(ex);
            }
        }
        return action;
    }
}
