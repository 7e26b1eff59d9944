/*
 * Supplies the backup preference page and the backup folder defaults behind it. init binds the
 * page to the workbench preference store and then seeds that store through initPreferences, which
 * creates missing backup folders and registers their paths as defaults. getDefaultBackupFolder
 * reads the same store and prefers the last-used path over that default.
 */
package com.dravera.pas.platform.backup;

import com.dravera.pas.platform.backup.internal.resources.Messages;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.File;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page for backup ro root folder path and default folder selection
 * 
 *
 */
public class BackupPreferences extends FieldEditorPreferencePageWithSecurityCheck implements IWorkbenchPreferencePage
{

	/**
	 * Resolved once at class load, so for a home of /home/u it yields
	 * /home/u/PAS4000ProjectBackup.
	 */
	public static final String DEFAULT_PATH = new StringBuilder(String.valueOf(System.getProperty("user.home"))).append(File.separatorChar)
			.append("PAS4000ProjectBackup").toString();
	
	public static final String LICENSED_PROJECT_ROOT_PATH = new StringBuilder(String.valueOf(FileDirectoryManager.getPilzDataDirectory()))
			.append("LicenseBackups").toString();
	

	/**
	 * Key of the most recent backup folder, which getDefaultBackupFolder checks before the default
	 * key.
	 */
	public static final String LAST_BACKUP_PATH_PREF_NAME = "lastbackupPath";

	public static final String DEFAULT_BACKUP_PATH_PREF_NAME = "backupPath";
	
	public static final String LICENSE_PROJECT_BACKUP_PATH = "licenseProjectBackupPath"; //$NON-NLS-N$


	public static final String LAST_POU_BACKUP_PREF_NAME = "LastPouBackupLocation";


	public static final String LAST_PMULTI_BACKUP_PREF_NAME = "LastPmultiBackupLocation";


	public BackupPreferences()
	{
	}

	@Override
	public void init(IWorkbench workbench)
	{
		// The store has to be set first so that the defaults land in the store that the field
		// editor and getDefaultBackupFolder read.
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}
	
	/**
	 * @return returns the folder where last backup occurred or if no backup occurred then the specified default value in the preferences 
	 */
	public static String getDefaultBackupFolder()
	{
		String userSetFolder = PlatformUI.getPreferenceStore().getString(BackupPreferences.LAST_BACKUP_PATH_PREF_NAME);
		// Only a stored, non-empty last path wins; otherwise the configured default is returned.
		if (userSetFolder != null && !userSetFolder.isEmpty())
		{
			return userSetFolder;
		}
		else
		{
			return PlatformUI.getPreferenceStore().getString(BackupPreferences.DEFAULT_BACKUP_PATH_PREF_NAME);
		}
	}

	/**
	 * setting the backup folder path in the preference page
	 * 
	 * @param store
	 */
	public static void initPreferences(IPreferenceStore store)
	{
		File backupFolder = new File(DEFAULT_PATH);
		if (!backupFolder.exists())
		{
			// mkdir creates only the last path element, so it returns false if the parent is
			// missing; the user is then told in a modal error dialog, and the default is still
			// registered below.
			boolean done = backupFolder.mkdir();
			if(!done) 
			{
				String message = Messages.Backup_Folder_Creation_Failed;
				MessageDialog dlg = new MessageDialog(Display.getDefault().getActiveShell(), Messages.Error_Dialog_TITLE, null, message,
						MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
				dlg.open();	
			}
			
		}
		// setDefault never replaces a value the user has stored; it only supplies what is read
		// when none exists.
		store.setDefault(DEFAULT_BACKUP_PATH_PREF_NAME, DEFAULT_PATH);
		
		File licenseBackupFolder = new File(LICENSED_PROJECT_ROOT_PATH);
		if (!licenseBackupFolder.exists())
		{
			licenseBackupFolder.mkdir();
		}
		store.setDefault(LICENSE_PROJECT_BACKUP_PATH, LICENSED_PROJECT_ROOT_PATH);
	}

	

	@Override
	protected String getDirectoryPreferenceKey()
	{
		// The inherited directory field edits this default key, not the last-backup key.
		return BackupPreferences.DEFAULT_BACKUP_PATH_PREF_NAME;
	}

	@Override
	protected String getDirectoryFieldLabel()
	{
		return Messages.Backup_Preferences_LABEL_Path;
	}
}
