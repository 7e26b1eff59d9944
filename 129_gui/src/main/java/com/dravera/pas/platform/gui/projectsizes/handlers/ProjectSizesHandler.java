/*
 * Eclipse command handler that opens the project sizes view for the project chosen in the
 * command's context. On execution it first requires all dirty editors to be saved. It then writes
 * a user-action log entry and takes the first element of the evaluation context's default variable
 * if that element is an IPasProject. It opens the view, hands it the project and asks it to
 * update. If no project is found, only an error is logged and the view is not opened.
 */
package com.dravera.pas.platform.gui.projectsizes.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.projectsizes.views.ProjectSizesView;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ProjectSizesHandler extends AbstractHandler {

	private static Logger logger;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// A false result from saveAllDirtyEditors ends the command at once, with no user-action
		// entry and no change to any view.
		if (!EditorLinkUtil.saveAllDirtyEditors())
			return null;

		//		
		// user action log
		//		
		String userActionText = "Showing the Project Information view";
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"),
				userActionText);

		// Null whenever the event, context, default variable or first list element is missing or
		// of another type.
		IPasProject pasProject = retrievePasProject(event);

		if (pasProject == null) {
			String text = "Unable to retrieve PAS project from the event";
			getLogger().error(text);
		} else {
			showProjectSizesView(pasProject);
		}

		return null;

	}

	/**
	 * The logger is created on first use and cached in the static field, so later calls reuse it.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectSizesHandler.class);
		}
		return logger;
	}

	/**
	 * Walks from the event to the application context, then to the default variable, then to the
	 * list's first element. Any step that is null or has the wrong type leaves the result null.
	 * Example: a variable holding [project, folder] yields the project, and an empty list yields
	 * null.
	 */
	private IPasProject retrievePasProject(ExecutionEvent event) {
		IPasProject pasProject = null;
		if (event != null) {
			Object applicationContext = event.getApplicationContext();
			if (applicationContext instanceof IEvaluationContext) {
				IEvaluationContext evaulationContext =
						(IEvaluationContext) applicationContext;
				if (evaulationContext != null) {
					Object variable = evaulationContext.getDefaultVariable();
					if (variable instanceof List<?>) {
						List<?> list = (List<?>) variable;
						if (!list.isEmpty()) {
							Object object = list.get(0);
							if (object instanceof IPasProject) {
								pasProject = (IPasProject) object;
							}
						}
					}
				}
			}
		}
		return pasProject;
	}

	/**
	 * showView opens or activates the view. setPasProject must come before update, because update
	 * reads the project the view has stored.
	 */
	private void showProjectSizesView(IPasProject pasProject)
			throws ExecutionException {
		try {
			IWorkbenchWindow window =
					PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IViewPart viewPart =
					window.getActivePage().showView(
							ProjectSizesView.VIEW_ID);
			if (viewPart instanceof ProjectSizesView) {
				ProjectSizesView projectSizesView =
						(ProjectSizesView) viewPart;
				projectSizesView.setPasProject(pasProject);
				projectSizesView.update();
			}
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			// The PartInitException is logged and then rethrown as an ExecutionException, so it
			// leaves execute to the command framework.
			throw new ExecutionException(e.getLocalizedMessage(), e);
		}
	}

}
