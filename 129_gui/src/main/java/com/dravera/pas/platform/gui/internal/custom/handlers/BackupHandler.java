/*
 * Runs the backup command for a project chosen in the project view and writes it to a .par
 * archive. It first checks that the first selected element is a project-properties instance and
 * that no online activity blocks the backup, with firmware update passed as the exclusion. It then
 * asks the user for a name, folder and comment in a details dialog. BackupWorker supplies the
 * default name and the project folder path, and BackupManager does the zipping. All editors and
 * project resources are saved before zipping, and if any editor is still dirty after the save the
 * backup stops with an error dialog. A project with positive license credit is then marked as
 * backed up with PAS units.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.BackupDetailsDialog;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class BackupHandler extends AbstractHandler {

	//-------------------------------------------------------------------------
	//Properties	
	//-------------------------------------------------------------------------
	static  private Logger logger = null;
	
	/**
	 * Gets the logger for this class.
	 * @return logger the logger to be used. 
	 */
	static public Logger getLogger() {
		// The logger is created on the first call and reused on later calls.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BackupHandler.class);
		}
		return logger;
	}

	//-------------------------------------------------------------------------
	//Methods
	//-------------------------------------------------------------------------
	
	private boolean hasDirtyViews() {
		// Without a running workbench there are no editors, so this reports that none are dirty.
		if (!PlatformUI.isWorkbenchRunning()) {
			return false;
		}
		IWorkbenchWindow windows[] = PlatformUI.getWorkbench().getWorkbenchWindows();
		for (int i = 0; i < windows.length; i++) {
			IWorkbenchPage pages[] = windows[i].getPages();
			for (int j = 0; j < pages.length; j++) {
				IEditorPart dirtyParts[] = pages[j].getDirtyEditors();
				// Returns on the first page, in any window, that has an unsaved editor. It is
				// called once before the dialog, to tell the dialog about unsaved work, and again
				// after save-all to check the result.
				if (dirtyParts != null && dirtyParts.length > 0)
					return true;
			}
		}
		return false;
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a back up copy");
		// The selection is cast without a check, so the viewer must hand back a
		// StructuredSelection.
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();				
	
		if(selection != null && !selection.isEmpty()) {
			// Version/Zip IPasProject level stuff only.
			if(!PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement())) {
				// Only the first element is examined. Anything other than project properties ends
				// the command without a message.
				return null; 
			}
			
			// Firmware update is the only exclusion type passed.
			boolean booleanOnlineInProgress = OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(Arrays.asList(new IOnlineActivityValidator.ExclusionType[] {IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE}), PASMessages.OnlineActivity_Cannot_Backup_Message);
			
			if(booleanOnlineInProgress) {
				// A message dialog will be displayed showing the reason that the back up cannot be made.
				return null;
			}
			
			// This cast relies on the instance check above having accepted this same first
			// element.
			IPasProject pasProject = (PasProject) selection.getFirstElement();
			
			BackupWorker backupWorker = new BackupWorker(pasProject);
		
			String projectPath = backupWorker.getProjectPath();
			// The default name embeds the current time, so it reflects when the dialog was about
			// to open, not when the zip runs.
			String defaultBackupName = backupWorker.getBackupName();
			
			boolean hasDirtyViews = hasDirtyViews();
			BackupDetailsDialog dlg = new BackupDetailsDialog(Display.getDefault().getActiveShell(), hasDirtyViews, defaultBackupName);
			// A null or empty array means the user cancelled. Otherwise indexes 0, 1 and 2 hold
			// the name, folder and comment, as read further down.
			String details[] = dlg.getBackupDetails();
			if (details == null || details.length == 0) {
				return null;
			}
			
			PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			
			//Prompt user if not all items saved
			action.runWithEvent(null);
			// Checked again because the user may decline to save. Zipping with dirty editors would
			// leave their unsaved changes out of the archive.
			hasDirtyViews = hasDirtyViews();
			if (hasDirtyViews) {
				displayErrorDialog(PASMessages.Error_Dialog_MESSAGE_BackupSave_Operation);
				PlatformCorePlugin.getLogger(BackupHandler.class).error("Error saving editors prior to backing up project");
				return null;
			}
			
			//save PAS project for sure
			if(pasProject.isEclipseProjectOpen()) {
				// A failure here is logged but does not stop the backup, so the zip then takes
				// whatever state is already on disk.
				try {
					pasProject.saveAllResources();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
					PlatformCorePlugin.getLogger(BackupHandler.class).error("Error backing up project" + e.getMessage(), e);
				}
			}
			
			String backupName = details[0];
			String backupPath = details[1];
			String comment = details[2];
			boolean excludeBin = dlg.getExcludeBin();
			
			Path projectPathFull = new Path(projectPath);
			BackupManager manager = new BackupManager(projectPathFull);
			
			try {
				// The target is folder, separator, name and ".par". For example, folder "backups"
				// and name "Pump_X" give "backups/Pump_X.par" on a system using "/".
				manager.zip(projectPath, backupPath + File.separator + backupName + 
						".par", comment, excludeBin, false);
				// If PAS license credit > 0 (i.e. > 0 PAS Units), then set the backed up with PAS Units bit.
				long credit = LicenseManager.getInstance(pasProject).getProjectLicense().getProjectCredit().getAmount();
				// Reached only when zip returned without throwing, so a failed backup never sets
				// the flag.
				if(credit > 0) {
					pasProject.setProperty(IPasProject.Prop.BACKED_UP_WITH_PAS_UNITS, Boolean.toString(true));
				}							
			}
			
			catch (FileNotFoundException fnfe) {
				ExceptionLogger.logException(fnfe);
				// Shows the exception's own message. Other IO and interrupt failures get the
				// generic backup text instead.
				displayErrorDialog(fnfe.getMessage());
				PlatformCorePlugin.getLogger(BackupHandler.class).error("Error backing up project" + fnfe.getMessage(), fnfe);
			}
			catch (IOException ioe) {
				ExceptionLogger.logException(ioe);
				displayErrorDialog();
				PlatformCorePlugin.getLogger(BackupHandler.class).error("Error backing up project" + ioe.getMessage(), ioe);
			}
			catch (InvocationTargetException e) {
				// Invocation failures are handed to ExceptionLogger.rethrow rather than shown in a
				// dialog.
				ExceptionLogger.rethrow(e);
			}
			catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				displayErrorDialog();
				PlatformCorePlugin.getLogger(BackupHandler.class).error("Error backing up project" + e.getMessage(), e);
			}
		}
				
		return null ;
	}
	
	private void displayErrorDialog() {
		displayErrorDialog(null);
	}

	private void displayErrorDialog(String specificMessage) {
		String message;
		// Null selects the generic backup error text.
		if (specificMessage != null) {
			message = specificMessage;
		}
		else {
			message = PASMessages.Error_Dialog_MESSAGE_Backup_Operation;
		}			
		MessageDialog dlg2 = new MessageDialog(Display.getDefault().getActiveShell(),
				PASMessages.DefaultDialogHeader_TITLE, 
				null, message, MessageDialog.ERROR,
				new String[] {IDialogConstants.OK_LABEL}, 
				MessageDialog.OK);
		dlg2.open();		
	}

}
