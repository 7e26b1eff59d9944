/*
 * Holds the backup texts as static fields that NLS fills from a properties bundle.
 */
package com.dravera.pas.platform.backup.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Message bundle class for backup.
 */
public class Messages extends NLS
{
	/**
	 * Base name of the bundle; each public static field is filled from the key of the same name.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.backup.internal.resources.messages"; //$NON-NLS-1$

	public static String Backup_Preferences_LABEL_Path;
	
	public static String Backup_Dialog_Task_Name;

	public static String Restore_Dialog_Task_Name;
	
	public static String Backup_Dialog_Operation_Name;

	public static String Restore_Dialog_Operation_Name;
	
	public static String BACKUP_FAILED_INSUFFICIENT_DISK_SPACE_MESSAGE;

	public static String BACK_UP_FAILED_MESSAGE_TITLE;

	public static String Error_Dialog_TITLE;

	public static String Backup_Folder_Creation_Failed;

	public static String BACKUP_SUCCESS;

	public static String Backup_Dialog_Warning_WarningPathOutsideAppData;

	/**
	 * Runs on first use of the class, so every field is loaded before any is read.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static access is meant.
	 */
	private Messages()
	{
		/* Not to be instantiated */

	}
}
