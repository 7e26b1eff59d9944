/*
 * Saves the Eclipse workspace state through the workspace's save manager, logging any
 * CoreException instead of passing it on.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.IOException;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.utils.Policy;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class SaveUtil
{

    public static void saveEclipseWorkspaceState() throws IOException
    {
        Workspace workspace = (Workspace) ResourcesPlugin.getWorkspace();
        try
        {
            // The cast above needs the internal Workspace implementation; the save passes no
            // plugin and a monitor built from null.
            workspace.getSaveManager().save(2, null, Policy.monitorFor(null));
        }
        catch (CoreException e)
        {
            MotionLogger.logError(e);
        }
    }

}
