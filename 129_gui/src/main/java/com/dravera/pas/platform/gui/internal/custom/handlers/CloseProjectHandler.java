/*
 * Closes a project from a workbench command: checks dirty editors, picks a project, stops on
 * online activity, saves, then closes it and refreshes the UI. The static closeProject() picks the
 * project selected in the project explorer, else the active project, and only for an active
 * project runs the online-activity check and closes transient views. The two-argument closeProject
 * closes the project's editors, collapses its tree node, asks the project manager to close it,
 * then updates the application title, navigator selection and problems view.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class CloseProjectHandler extends AbstractHandler {

	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CloseProjectHandler.class);
		}
		return logger;
	}
	
	/**
	 * closeProject's boolean result is discarded; the command returns null either way.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Closing project");
		closeProject();
		return null;
	}
	
	/**
	 * 1)Checks for Dirty Editors status
	 * 2)Closes the selected or active project
	 * 3)Set appropriate Shell Text
	 * 4)Refresh Common Navigator
	 * 
	 * @return true if project is closed
	 */
	public static boolean closeProject() {
		// Stops when ApplicationWorkbenchAdvisorHelper says it is not OK to continue with the
		// dirty editors.
		IEditorPart[] editors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors();
		if (!ApplicationWorkbenchAdvisorHelper.isOKToContinueWithErrors(editors))
			return false;
				
		StructuredSelection selection = (StructuredSelection)ProjectViewManager.getCommonViewer().getSelection();
		Shell shell = Display.getDefault().getActiveShell();
		
		PasProject pasProject = null;
		
		// Use the project selected in the project explorer if there is one,
		// otherwise the active project
		if (PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement())) 
			pasProject = (PasProject) selection.getFirstElement();		
		else if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null)
			pasProject = (PasProject) PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Only an active project triggers the online-activity check, here with FIRMWARE_UPDATE as
		// the single exclusion type; a selected inactive project skips it.
		if(pasProject != null && pasProject.isActive()) {
			boolean isOnlineActivityInProgress;
			List<IOnlineActivityValidator.ExclusionType> exclusionTypes = Arrays.asList(
					IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE);
			
			isOnlineActivityInProgress = OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(
					exclusionTypes,
					PASMessages.OnlineActivity_Cannot_Close_Message);
			if(isOnlineActivityInProgress) 
				return false;
		}
		
		ApplicationWorkbenchAdvisorHelper application = new ApplicationWorkbenchAdvisorHelper();
		// The save runs even when no project was found; in that case the busy indicator is shown,
		// freed, and false is returned, as it is when the save reports failure.
		if (application.saveUsingICM(PlatformUI.getWorkbench(), false, 3)) {
		
			BusyIndicator.showBusy();
			
			if(pasProject != null && pasProject.isActive())
				ComponentPerspective.closeTransientViews();
			
			if (pasProject != null) {
				closeProject(pasProject, shell);
				BusyIndicator.showFree();
				return true;
			} else {
				BusyIndicator.showFree();
			}
		} 
		
		return false;

	}

	public static void closeProject(IPasProject pasProject, Shell shell) {
		List<PBaseObject> selectedProjects = new ArrayList<PBaseObject>();
		selectedProjects.add(pasProject.getModel());
		// The project's editors are closed first, with its model as the only entry in the list.
		PlatformDeleteHandler.closeEditors(selectedProjects);
		
		// Collapse the project
		ProjectViewManager.getCommonViewer().collapseToLevel(pasProject, TreeViewer.ALL_LEVELS);

		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();

		// A RuntimeException from the manager is logged and shown in an error dialog naming the
		// project; the method then returns, skipping the title and view updates.
		try {
			projectManager.closeProject(pasProject);
		}
		catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			MessageDialog.openError(shell, PASMessages.CloseProjectDialog_TITLE, NLS.bind(PASMessages.CloseProjectDialog_Error_Message, pasProject.getName()));
			return;
		}
		// Change application title when no project is open any more
		if(projectManager.getOpenProjectsOnly().size() == 0){
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setText(ISSPConstants.PAS_APP_TITLE);
		}
		// Update the project explorer view after closing the project
		StructuredSelection nullSelection = new StructuredSelection();
		StructuredSelection initialSelection = new StructuredSelection(pasProject);
		// Clearing the selection and then selecting the project again makes the viewer report a
		// change even when the project was already the selection.
		ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
		ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);
		ProjectViewManager.getCommonViewer().getTree().setFocus();
		
		// The problems view and navigator are refreshed last, after the project manager has closed
		// the project.
		PlatformProblemView.getReferenceToProblemsView().refreshViewer();
		
		ProjectViewManager.getCommonViewer().refresh();
	
	}	
}
