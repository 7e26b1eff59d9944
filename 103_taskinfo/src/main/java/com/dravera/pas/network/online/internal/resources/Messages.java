/*
 * Holds the localized texts of the network online dialogs and transfer codes. The static block has
 * NLS fill each public static String once, when the class is first loaded, from the properties
 * bundle named by BUNDLE_NAME, matching keys to field names. Callers read the fields directly and
 * never create an instance.
 */
package com.dravera.pas.network.online.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Gives access to localized messages of the network online functions.
 */
public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; it has to follow the package and file name, or no field
	 * gets its text.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.online.internal.resources.messages"; //$NON-NLS-1$

	public static String deviceName_COLUMN_TITLE;
	public static String deviceType_COLUMN_TITLE;
	public static String unknownDevice;

	/** Texts of the device selection dialogs (bind to SD card, SafetyNET p optimisation). */
	public static String BindToSdCardDialog_MESSAGE;
	public static String SnpModeSelectionDialog_MESSAGE;
	public static String DeviceSelectionDialog_SELECT_ALL;
	public static String DeviceSelectionDialog_DESELECT_ALL;

	public static String networkScanScanninMsg_FailAdapterMsg_MSG_DIALOG_TITLE;
	public static String networkScanScanninMsg_FailAdapterMsg_MSG_DIALOG_TEXT;

	/** Texts of the online transfer update codes, by code name; {0} is the device name. */
	public static String DeleteBackup_CannotContactDevice;
	public static String DeleteBackup_DeletingFileFromDevice;
	public static String DeleteBackup_Success;
	public static String DeleteBackup_ErrorDeletingBackup;
	public static String DeleteBackup_ErrorDeletingBackupOrNoSuchFile;
	public static String DownloadDialog_BACKUP_CannotContactDevice;
	public static String DownloadDialog_BACKUP_DeletingFiles;
	public static String DownloadDialog_BACKUP_ErrorDeletingFiles;
	public static String DownloadDialog_BACKUP_CreateBackup;
	public static String DownloadDialog_BACKUP_DownloadingToDevice;
	public static String DownloadDialog_BACKUP_ErrorDownloading;
	public static String DownloadDialog_BACKUP_BackupZipFailed;
	public static String DownloadDialog_BACKUP_BackupZipCreated;
	public static String UploadBackup_CannotContactDevice;
	public static String UploadBackup_Success;
	public static String UploadBackup_ErrorReadingBackup;
	public static String UploadBackup_ErrorReadingBackupOrNoSuchFile;
	public static String DownloadBackup_BuildRequired;

	static {
		// Runs once, before any field can be read, so every caller sees the filled texts.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
