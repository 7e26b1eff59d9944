package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.BackupManagerDialog;
import com.dravera.pas.platform.gui.internal.dialogs.EncryptedBackupPasswordDialog;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.dialogs.RestoreDetailsDialog;
import com.dravera.pas.platform.gui.internal.jobs.LinkToProjectJob;
import com.dravera.pas.platform.gui.util.UIUtilMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.EncryptionUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Implement the Restore functionality
 *
 */
public class RestoreHandler implements IHandler {
	
	/**
	 * Preference key under which the folder chosen for the last restore is stored, so the next
	 * restore dialog can offer it again.
	 */
	public final static String DEFAULT_PROJECT_DIR_KEY = RestoreHandler.class.getName() + ".default.project.dir";

	/**
	 * Holds reference to the logger
	 */
	private static Logger logger = null;
	
	/**
	 * Store last restore operation's data, so that it can be retrieved if need.
	 */
	private static String[] _lastRestoreDetails;
	
	
	/**
	 * Get the logger
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RestoreHandler.class);
		}
		return logger;
	}
	
	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
		// No implementation
	}

	@Override
	public void dispose() {
		// No implementation
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The level is looked up by the name "USER_ACTION"; log4j falls back to DEBUG if no level
		// of that name is registered.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Backup Manager submenu is clicked");
		BackupManagerDialog dlg = new BackupManagerDialog(Display.getCurrent().getActiveShell());
		// A null archive is passed on unchanged; restoreBackup treats it as "nothing selected" and
		// returns.
		File selectedArchive = dlg.getSelectedArchive();
		restoreBackup(selectedArchive);
		return null;
	}

	/**
	 * Restore the given backup archive.
	 * @param selectedArchive the backup archive to restore, nothing is done if null
	 * @throws ExecutionException if the restore operation fails
	 */
	public static void restoreBackup(File selectedArchive) throws ExecutionException {
		if (selectedArchive == null) {
			return;
		}
		// Checked before the archive is read, so declining to deactivate the current project
		// leaves nothing unpacked or changed.
		if (HandlerUtils.isOkToDeactivateCurrentActiveProject() == false) {
			// User doesn't want to deactivate current project.
			return;
		}
		String archivedProjectName = BackupManager.getActualProjectName(selectedArchive);
		if (archivedProjectName == null) {
			// The project name could not be read from the archive.
			MessageDialog messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), PASMessages.DefaultDialogHeader_TITLE, 
			null, UIUtilMessages.RESTORE_PROJECT_CANNOT_FIND_FILE_ERROR_MESSAGE	, 
			MessageDialog.ERROR, new String [] {IDialogConstants.OK_LABEL}, 0);
			messageDialog.open();
			return;
		}
		String archivePath = selectedArchive.getPath();
		
		//get last restore directory used
		String restorePath = PlatformUIPlugin.getDefault().getPreferenceStore().
				getString(DEFAULT_PROJECT_DIR_KEY);
		
		//if last restore directory is null, try and get PAS sub directory in 'My Documents'
		if (restorePath == null || restorePath.isEmpty()) {
			String myDocs = Windows.getMyDocumentsDir();
			if (myDocs != null && !myDocs.isEmpty()) {
				// Falls back to a default subfolder of My Documents, which is created if missing;
				// if creation fails the dialog is given a null path and must choose its own
				// default.
				restorePath = myDocs + File.separator + PASMessages.NewProjectDialog_DefaultSubDir;
				File f = new File (restorePath);
				if (!f.exists()) {
					if (!f.mkdir()) {
						restorePath = null;
					}
				}
			}
		}
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Restoring the project " + archivedProjectName);
		RestoreDetailsDialog restoreDetailsDialog = new RestoreDetailsDialog(Display.getCurrent().getActiveShell(), archivedProjectName, archivePath, restorePath);
		String [] details = restoreDetailsDialog.getRestoreDetails();
		// The details array is indexed below as [0] archive path, [1] restore folder and [2]
		// project folder name, so a non-empty result is assumed to hold all three.
		if (details == null || details.length == 0) {
			// User likely cancelled restore operation.
			return;
		}
		String password = "";
		File backupFile = new File(archivePath);
		if (BackupManager.isBackupEncrypted(backupFile)) {
			EncryptedBackupPasswordDialog encryptedDialog = new EncryptedBackupPasswordDialog(Display.getCurrent().getActiveShell(), archivePath);
			if (encryptedDialog.open() != Dialog.OK) {
				return;
			}
			String userInput = encryptedDialog.getPassword();
			String salt = BackupManager.getSaltForEncryptedBackup(backupFile);
			// The typed password is combined with the salt stored in the backup, and the derived
			// value is what unlocks the archive. An empty result stops the restore without showing
			// any message.
			password = EncryptionUtils.encryptPassword(userInput, salt);
			if (password.isEmpty()) {
				return;
			}
		}
		// Recorded before the restore runs, so getLastRestoreDetails returns these details even if
		// the restore later fails.
		_lastRestoreDetails = details;
		try { 
			// This unpacks the archive into the temp folder first; every branch below must either
			// use that copy or remove it.
			IProjectManager.LinkToProjectResult result = canLinkToProjectAt(archivePath, details, password);
			switch (result) {
			case VERSION_INCOMPATIBLE:
				displayError(archivedProjectName, PASMessages.LinkToProject_MESSAGE_IncompatibleVersion);
				break;
			case VERSION_NEEDS_MIGRATION:
				// Migrate the temporary project to the target location.
				migrateTempProject(archivePath, details);
				break;
			case OK:
				// Basic case: the backup is ready to be restored
				restoreBasicProject(archivePath, details, password);
				break;
			default:
				displayRestoreFailed();
				// The temp copy is named after details[2], the folder name chosen in the dialog.
				Utils.removeDirectoryNonGUIThread((new File(System.getProperty("java.io.tmpdir"), details[2])).getPath());
			}
			
			//remember the restore directory used
			PlatformUIPlugin.getDefault().getPreferenceStore().setValue(DEFAULT_PROJECT_DIR_KEY, details[1]);
			
			// We want to update the properties of the project if we need to rebuild it. 
			updateProjectProperties(new File(details[1], details[2]));
			
		} catch (Exception e) {
			displayRestoreFailed();
			// Shows the failure dialog and also rethrows, so the caller sees the error even after
			// the user has been told.
			throw new ExecutionException(PASMessages.Error_Dialog_MESSAGE_Restore_Operation, e);
		}

	}
	
	/*
	 * If the bin folder of the restored project is empty, we update the project properties
	 * to indicate that there is a rebuild required. 
	 */
	private static void updateProjectProperties(File projectDirectory) {
		// The project is found by comparing directory Files, so a path written differently
		// (different case or separators) is not matched and only the error is logged.
		IPasProject project = (IPasProject) PlatformLogicPlugin.getProjectManager().getProjects().
				stream().filter(p -> new File(p.getProjectDirectory()).equals(projectDirectory)).findAny().orElse(null);
		if(project != null) {
			// The project is opened only for reading its bin folder and is closed again
			// afterwards, so it keeps the open state it had.
			boolean isProjectOpen = project.isEclipseProjectOpen();
			if(!isProjectOpen) {
				project.open();
			}
			String pathBin = project.getFolder("bin").getLocation().toOSString();
			File dir = new File(pathBin);
			if(dir != null) {
				File[] dir_contents = dir.listFiles();
				// listFiles returns null when bin does not exist or cannot be read (a backup made
				// without bin), which counts as empty.
				if(dir_contents == null || dir_contents.length == 0) {
					// Setting the last build time to 0 marks the project as needing a rebuild.
					project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, Long.toString(0));
					MenuItemUtil.refreshBuildRequiredIcon(); 
					PlatformLogicPlugin.getDefault().notifyPASProjectPropertyUpdate();
				}
			}
			if(!isProjectOpen) {
				project.close();
			}
		} else {
			getLogger().error("Project not found when updating build required properties: " + projectDirectory.getAbsolutePath());
		}
	}
	
	/**
	 * Migrate the project unpacked in the temporary folder into the
	 * restore location by calling into the migration helper.
	 * 
	 * @param archivePath path to the backup archive
	 * @param details Array containing restore operation details.
	 */
	private static void migrateTempProject(String archivePath, String[] details) {
		String restoreFolderPath = details[1];
		File restoreFolder = new File(restoreFolderPath);

		if (!restoreFolder.canWrite()) {
			// Use the archive path from the restore details instead.
			archivePath = details[0];
		}

		String pathTo = details[1] + File.separator + details[2];
		
		//get the path to the temporary project
		String javaTmpDir = System.getProperty("java.io.tmpdir");
		// the temporary copy that canLinkToProjectAt unpacked
		String pathFrom = new File(javaTmpDir, details[2]).getPath();
				
		MigrationHelper.migrateProject(pathFrom, pathTo, null);
	}

	/**
	 * Restore a basic project, that is a project that does not require migration.
	 * @param archivePath path to the backup archive
	 * @param details Array containing restore operation details.
	 * @param backupPassword Password for unlocking encrypted backup file.
	 */
	private static void restoreBasicProject(String archivePath, String[] details, String backupPassword) {
		String restoreFolderPath = details[1];
		File restoreFolder = new File(restoreFolderPath);

		if (!restoreFolder.canWrite()) {
			// Use the archive path from the restore details instead.
			archivePath = details[0];
		}

		String restorePath = details[1] + File.separator + details[2];
		try {					
			BackupManager manager = new BackupManager();
			manager.unzip(archivePath, restorePath, backupPassword);
			LinkToProjectJob linkToProjectJob = new LinkToProjectJob(restorePath, null);
			IPasProject pasProject = null;
			// Runs the link job forked and without a cancel button, so the user cannot stop a
			// half-linked restore.
			new NoCancelButtonProgressMonitor(Display.getCurrent().getActiveShell()).
			run(true, false, linkToProjectJob);
			pasProject = linkToProjectJob.getProjectLinkedTo();
			
			if (pasProject != null) {
				// Success. Activate the project and remove temp project.
				MigrationHelper.refreshGuiFollowingLink(pasProject);
				// Close the project before activating it
				CloseProjectHandler.closeProject(pasProject, Display.getCurrent().getActiveShell());
				
				// remove temp project
				Utils.removeDirectoryNonGUIThread((new File(System.getProperty("java.io.tmpdir"),
						details[2])).getPath());
				
				try {
					(new ActivateProjectHandler()).execute(null);
				}
				catch (Exception e){
					ExceptionLogger.logException(e);
					ExceptionLogger.rethrow(e);
				}
			} else {
				// Failure. Remove the project so that it is ready for another restore operation if need be.
				Utils.removeDirectory(restorePath);
			}
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			displayRestoreFailed();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			displayRestoreFailed();
		}
	}
	
	/**
	 * To determine if a backup can be linked (restored), we first must
	 * unzip the archive to tmp folder, we then call into 
	 * {@link IProjectManager#canLinkToProjectAt(String)}
	 * to get the result of this determination.
	 * 
	 * @param archivePath path to the backup archive
	 * @param details Array containing restore operation details.
	 * @param backupPassword Password for unlocking encrypted backup file.
	 * @throws Exception for any error during the operation
	 * @return {@link IProjectManager.LinkToProjectResult} Enum indicating result of operation
	 */
	private static IProjectManager.LinkToProjectResult canLinkToProjectAt(String archivePath, String [] details, String backupPassword) throws Exception {
		String javaTmpDir = System.getProperty("java.io.tmpdir");
		String tmpPath = new File(javaTmpDir, details[2]).getPath();
		// Clears any temp copy left by an earlier restore of the same name, so the archive is not
		// unpacked on top of old files.
		Utils.removeDirectory(tmpPath);
		
		BackupManager manager = new BackupManager();
		manager.unzipNonGuiThread(archivePath, tmpPath, backupPassword);
		
		IProjectManager.LinkToProjectResult result = PlatformLogicPlugin.getProjectManager().canLinkToProjectAt(tmpPath);
		
		return result;
	}

	@Override
	public boolean isEnabled() {
		// always on
		return true;
	}

	@Override
	public boolean isHandled() {
		return true;
	}

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {
		// No implementation
	}
	

	/**
	 * Display error dialog to user with supplied message and remove the temporary project.  
	 * @param projectName name of the project
	 * @param message
	 */
	private static void displayError(String projectName, String message) {
		String dialogMessage = NLS.bind(message, projectName);
		MessageDialog dlg = new MessageDialog(Display.getCurrent().getActiveShell(), 
				PASMessages.DefaultDialogHeader_TITLE, null, dialogMessage, 
				MessageDialog.ERROR, new String [] {IDialogConstants.OK_LABEL}, 0);
		dlg.open();
		// The temp folder is named after the archived project name, which differs from details[2]
		// if the user renamed the project in the dialog.
		Utils.removeDirectoryNonGUIThread((new File(System.getProperty("java.io.tmpdir"), projectName)).getPath());
	}
	
	/**
	 * Display error dialog for operation failed.
	 */
	private static void displayRestoreFailed() {
		MessageDialog dialog = new MessageDialog(Display.getDefault().getActiveShell(),
				PASMessages.DefaultDialogHeader_TITLE, null,
				PASMessages.Error_Dialog_MESSAGE_Restore_Operation, MessageDialog.ERROR, new String[] {IDialogConstants.OK_LABEL}, 0); 
			dialog.open();
	}
	
	/**
	 * Use this to get details of last restore operation.
	 * This will get details and clear the internal value, its not possible to get the details more than
	 * once.
	 * 
	 * @return String[] containing details of the restore operation
	 */
	public static String[] getLastRestoreDetails() {
		// Reads and clears in one call, so only the first caller gets the details; later calls get
		// null until the next restore.
		String[] details = _lastRestoreDetails;
		_lastRestoreDetails = null;
		return details;
	}	
}
