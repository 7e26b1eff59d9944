package com.dravera.pas.platform.usermanagement.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.CloseProjectHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * Action delegate that logs the user out of the selected project. It closes the project first if
 * it is open.
 */
public class LogoutAction implements IActionDelegate{

	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(AuthenticationHandler.class);
		return logger;
	}

	public void run(IAction action) {
		StructuredSelection selection = (StructuredSelection)
		ProjectViewManager.getCommonViewer().getSelection();
		if(selection.getFirstElement() instanceof IPasProject){
			IPasProject pasProject = (IPasProject) selection.getFirstElement();
			ProjectUserLoggedInManager projectManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
			if(projectManager.contains(pasProject)){
				String previousUserLoggedIn = projectManager.get(pasProject);
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
						NLS.bind(PASMessages.UserManagement_LOG_LOG_OUT, pasProject.getName(), previousUserLoggedIn));
				if(pasProject.isEclipseProjectOpen()){
					// If the user cancels closing the project, the logout stops and the user stays
					// logged in.
					boolean closeProject = CloseProjectHandler.closeProject();
					if(!closeProject)
						return;
				}
				// The entry is removed only after the project is closed, so the close still runs
				// with the user logged in.
				projectManager.remove(pasProject);
				// update contributing widgets if exists
				// and clear the user shown in the status bar

				if (PlatformUI.isWorkbenchRunning()){
					IProjectManager manager = PlatformLogicPlugin.getProjectManager();
					IStatusBarUpdater statusBarUpdater = manager.getStatusBarUpdater();
					if(statusBarUpdater != null){
						statusBarUpdater.updateContributingStatusBarWidgets();
						// Empty strings clear the user shown in the status bar.
						statusBarUpdater.updateStatusBarToShowUser("", "");
					}
				}
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		StructuredSelection structuredSelection = (StructuredSelection) selection;
		// The parameter is reassigned here, but the enable decision uses the selection that was
		// passed in and cast above.
		selection = ProjectViewManager.getCommonViewer().getSelection();
		//if the user click on a selection that contains more than 1 object, then disable the logout feature.
		//this feature will be enabled only if the selection contains only one element. 
		//similarly, if the element selected by the user is not of type IPasProject, then disable the logout feature
		if(structuredSelection.size() == 1 && structuredSelection.getFirstElement() instanceof IPasProject){
			IPasProject pasProject = (IPasProject) structuredSelection.getFirstElement();
			//check if pasproject already logged in, if yes, then logout must be enabled, if no, then it is disabled
			ProjectUserLoggedInManager projectManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
			if(projectManager.contains(pasProject)){
				action.setEnabled(true);
			}else{
				action.setEnabled(false);
			}
		}else{
			action.setEnabled(false);
		}

	}

}
