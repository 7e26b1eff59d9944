/*
 * Command handler that re-runs the update of a project sizes view that is already open. After the
 * same save-dirty-editors gate and user-action log entry as the opening handler, it looks the view
 * up with findView. findView does not open the view, so if the view is closed nothing happens. The
 * update reuses whatever project the view already holds.
 */
package com.dravera.pas.platform.gui.projectsizes.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.projectsizes.views.ProjectSizesView;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ProjectSizesViewRefreshHandler extends AbstractHandler {

	private static Logger logger;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		if (!EditorLinkUtil.saveAllDirtyEditors())
			return null;
		
		//
		// user action log
		//
		String userActionText = "Refreshing the Project Information view";
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"),
				userActionText);

		IWorkbenchWindow window =
				PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewPart viewPart =
				window.getActivePage().findView(ProjectSizesView.VIEW_ID);
		if (viewPart instanceof ProjectSizesView) {
			ProjectSizesView projectSizesView = (ProjectSizesView) viewPart;
			projectSizesView.update();
		}

		return null;

	}

	/**
	 * Creates the logger on first call and caches it in the static field.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(ProjectSizesViewRefreshHandler.class);
		}
		return logger;
	}

}
