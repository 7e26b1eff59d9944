/*
 * Handles the save-as command for a project selected in the project view. It stops early when
 * nothing is selected or when the online-activity check reports an activity in progress. Otherwise
 * it asks for a name and directory in a SaveAsProjectDialog and copies the project by running a
 * ProjectSaveAsJob under a progress monitor that has no cancel button. It then passes the original
 * and the saved project to the actions contributed through the extension point, and closes the
 * saved project. Any failure during the copy is logged and shown to the user in an error dialog
 * built from the exception's message.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.ISaveAsDialogContribution;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.dialogs.SaveAsProjectDialog;
import com.dravera.pas.platform.gui.internal.jobs.ProjectSaveAsJob;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ProjectSaveAsHandler extends AbstractHandler {
		
	/**
	 * Stays null until the first getLogger call creates it, so always read it through getLogger.
	 */
	private static Logger logger = null;

	/**
	 * The logger for this class
	 * 
	 * @return {@link Logger}
	 */
	public  static Logger getLogger() {
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(ProjectSaveAsHandler.class);
		}
		return logger;
	}
	  
	
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		IPasProject activeProject = null;
		// Logged before the selection check, so every invocation is recorded, including ones that
		// return early.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Executing save as");
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		if (selection == null || selection.size() == 0) {
			getLogger().warn("no object selected");
			return null;
		}
		final Shell shell = Display.getDefault().getActiveShell();
		
		 // The check receives the firmware-update exclusion type and the message to use; when it
		 // returns true the handler stops before any dialog is built.
		 boolean booleanOnlineActivityInProgress = OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(Arrays.asList(IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE),PASMessages.OnlineActivity_Cannot_Activate_Message);
		 
		 if (booleanOnlineActivityInProgress)
		 {
		   return null;
		 }
			
		//check if the user has selected the project
		if (selection.size() == 1 && PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement())) { 
			
			// cast to project properties
			activeProject = (IPasProject) selection.getFirstElement();
			
			String strDate = activeProject.getProperty(IPasProject.Prop.LAST_DOWNLOAD_DATE);
			
			// A date whose trimmed length is below 2 counts as no download; for example " 7 "
			// trims to "7", length 1, and is treated as absent.
			if (strDate != null && strDate.trim().length() < 2) strDate = null;
			
			//Check if the project has been restored or backed up using PAS Units
			
			boolean restoredPASUnits = Boolean.parseBoolean(activeProject
					.getProperty(IPasProject.Prop.RESTORED_WITH_PAS_UNITS));

			boolean backedPASUnits = Boolean.parseBoolean(activeProject
					.getProperty(IPasProject.Prop.BACKED_UP_WITH_PAS_UNITS));

			boolean showTransferUnitOption = true;
			
			// Boolean.parseBoolean gives false for a null property, so missing flags count as
			// false; the transfer-unit option is hidden as soon as any one of the three conditions
			// holds.
			if (strDate != null || restoredPASUnits || backedPASUnits)  {
				showTransferUnitOption = false;
			}
			
			SaveAsProjectDialog saveAsProjectDialog = new SaveAsProjectDialog(
												activeProject, shell, PASMessages.SaveAsDialog_TITLE, showTransferUnitOption);
			
			// Outside a running workbench create() is skipped; JFace Window.open() then builds the
			// dialog's shell itself.
			if  (PlatformUI.isWorkbenchRunning()) {
				
				// Any dirty editor in the active page blocks the save-as with an error box, and
				// the handler returns without opening the dialog.
				if (PlatformUI.getWorkbench().getActiveWorkbenchWindow()!=null &&
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()!=null &&
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length>0) {
					
					MessageBox mb = new MessageBox(Display.getCurrent()
							.getActiveShell(), SWT.ICON_ERROR
							| SWT.OK);
					mb.setText("PAS4000");
					mb.setMessage(PASMessages.SaveAll_Editors_Message);
					mb.open();
					return null;
				} else {
					// Just open dialog if Workbench is running
					saveAsProjectDialog.create();
				}
			}
			
			if (saveAsProjectDialog.open() != Window.OK) {
				return null;
			}
		
			// read the chosen project name and directory
			final String projectName = saveAsProjectDialog.getProjectName();
			final String projectDirectory =saveAsProjectDialog.getProjectDirectory();
			
			final ProjectSaveAsJob projectSaveAsJob = new ProjectSaveAsJob(activeProject, projectName, projectDirectory);
			try {
				
				// Runs the job with fork true and cancelable false, so the user cannot stop a copy
				// once it has begun.
				new NoCancelButtonProgressMonitor(shell).run(
					true, false, projectSaveAsJob);
				// get the saved project
				IPasProject savedProject =  projectSaveAsJob.getSavedProject();
				// Contributions receive both the original and the saved project before the saved
				// project is closed on the next line.
				runContributedGUIActions(activeProject, savedProject);
				//At the end project must be closed
				new ProjectManager().closeProject(savedProject);

			} catch (RuntimeException e) {
				
	            ExceptionLogger.logException(e);
	            String title = PASMessages.ProjectErrorSaveAsDialog_TITLE;
	            String errorMessage = null;
				// With no message of its own, only the direct cause's localized message is used;
				// if there is no cause, errorMessage stays null and is bound into the dialog text
				// as null.
				if (e.getMessage() == null) {
					if (e.getCause() != null) {
						errorMessage = e.getCause().getLocalizedMessage();
					}
				} else {
					errorMessage = e.getLocalizedMessage();
				}

				String message = NLS.bind(PASMessages.ProjectErrorSaveAsDialog_LABEL_CannotSaveAsProject,
						new String[]{projectName,errorMessage});
				getLogger().error(errorMessage, e);
				MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
				
			}catch(Exception e){
	            ExceptionLogger.logException(e);
				
	            String title = PASMessages.ProjectErrorSaveAsDialog_TITLE;
	            String errorMessage = null;
				
				if (e.getMessage() == null) {
					// Each step overwrites errorMessage, so for A caused by B caused by C the
					// message of C is kept, even when C's message is null.
					for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
						errorMessage = cause.getLocalizedMessage();
	                }
				} else {
					errorMessage = e.getLocalizedMessage();
				}

				String message = NLS.bind(PASMessages.ProjectErrorSaveAsDialog_LABEL_CannotSaveAsProject,new String[]{projectName,errorMessage});
				getLogger().error(errorMessage, e);
				MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);

			}
		}
		return null;
	}

	/**
	 * Runs the actions contributed to the SaveAs dialog
	 * @param activeProject
	 * @param savedProject
	 */
	private void runContributedGUIActions(IPasProject activeProject, IPasProject savedProject) {

		// Each element that has the class attribute is instantiated and run; a CoreException from
		// one is logged and the loop continues with the rest, while elements without the attribute
		// are skipped.
		IConfigurationElement[] cfs = Platform
				.getExtensionRegistry()
				.getConfigurationElementsFor(
						IExtensionIDs.SAVEAS_TRANSFER_PASUNITS_EXTENSION_POINT);

		if (cfs.length > 0) {
			for (IConfigurationElement confElement : cfs) {
				if (confElement
						.getAttribute(IExtensionIDs.SAVEAS_TRANSFER_PASUNITS_EXTENSION_POINT_ATTRIBUTE_CLASS) != null) {
					try {
						ISaveAsDialogContribution widgetContributor = (ISaveAsDialogContribution) confElement
								.createExecutableExtension(IExtensionIDs.SAVEAS_TRANSFER_PASUNITS_EXTENSION_POINT_ATTRIBUTE_CLASS);
						widgetContributor.runHandlerContribution(activeProject,
								savedProject);
					} catch (CoreException e) {
						ExceptionLogger.logException((Exception)e);
						getLogger().error("Error on running contributed action to the SaveAs dialogue", e);
					}
				}
			}
		}
	}
}
