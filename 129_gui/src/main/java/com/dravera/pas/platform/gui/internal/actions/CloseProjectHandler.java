package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.PlatformUI;

/**
 * Static helper that closes the active project's editors and then removes the "External Files"
 * project; the constructor holds no state.
 */
public class CloseProjectHandler {
	public CloseProjectHandler() {
	}

	/**
	 * Returns false when the user keeps an editor open, for example by cancelling a save prompt;
	 * in that case nothing is cleaned up.
	 */
	public static boolean closeProject() {
		boolean success = true;
		// Closing the active project closes all open editors
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null)
			if (!PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(true)) {
				success = false;
			}
		// do not clean up, if not all editor pages are closed
		if (success) {
			// Clearing the viewer input comes before the delete so the project view no longer
			// refers to the workspace project being removed.
			if (ProjectViewManager.getCommonViewer() != null)
				ProjectViewManager.getCommonViewer().setInput(null);

			// Delete all external files
			cleanWorkspace();
		}
		return success;
	}

	// Delete all external files
	private static void cleanWorkspace() {
		try {
			final IWorkspace ws = ResourcesPlugin.getWorkspace();
			// Only the single workspace project named "External Files" is handled; when it is
			// absent this method does nothing.
			final IProject projects = ws.getRoot().getProject("External Files");
			// delete the external projects
			if (projects.exists()) {
				// Passing true forces deletion even if the resources are out of sync with the file
				// system.
				projects.delete(true, null);
			}
		} catch (CoreException e) {
			// Failures are logged to both loggers and never reach the caller, so closeProject
			// still reports success.
			ExceptionLogger.logException(e);
			FrameworkEditPlugin.getPlugin().log(e);
		}
	}
}
