/*
 * Deletes each project found in the workspace root, one by one. It logs the metadata area
 * location, each project's location and each successful deletion, and it runs at startup before
 * the snap files are cleaned.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class ProjectCleanUp {

    public static void cleanProjectsDirectory() {
        // The cast to the internal Workspace class is needed for getMetaArea, which the public
        // workspace interface does not offer. Any other workspace implementation would fail here
        // with ClassCastException.
        Workspace rcpWorkspace = (Workspace) ResourcesPlugin.getWorkspace();
        IProject[] projects = rcpWorkspace.getRoot().getProjects();

        MotionLogger.logInfo("Deleting IProjects from meta folder: "
                    + rcpWorkspace.getMetaArea().getLocation().toOSString(),
                    "com.dravera.pas.motion.safetycard.stober.logic");
        for (IProject iProject : projects) {
            try {
                MotionLogger.logInfo("Deleting project data from this location: "
                            + iProject.getLocation().toOSString(),
                            "com.dravera.pas.motion.safetycard.stober.logic");
                // Force is true, so resources that are out of sync with the file system do not
                // stop the deletion. No progress monitor is passed.
                iProject.delete(true, null);
                MotionLogger.logInfo("Deleted: " + iProject.getName(),
                            "com.dravera.pas.motion.safetycard.stober.logic");
            } catch (CoreException e) {
                String message = "Failed to clean meta directory on startup";
                MotionLogger.logError(message, "com.dravera.pas.motion.safetycard.stober.logic", e);
            }
        }
    }

}
