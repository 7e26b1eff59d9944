package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.online.logic.JSONResult;

/**
 * This interface models the callback mechanism to the UI during software transfers from the PC to the device.
 * 
 *
 */
public interface IOnlineTransferEventListener
{

	/**
	 * Enum that tells the UI about the new state the progress handler has entered
	 * 
	 * 
	 */
	public enum UPDATE_CODE
	{
		/**
		 * Constants are grouped by operation prefix; the UI reacts to them, so renaming or
		 * removing one affects listeners that switch on them.
		 */
		DeleteBackup_CannotContactDevice,
		DeleteBackup_DeletingFileFromDevice,
		DeleteBackup_Success,
		DeleteBackup_ErrorDeletingBackup,
		DeleteBackup_ErrorDeletingBackupOrNoSuchFile,
		DownloadDialog_BACKUP_CannotContactDevice,
		DownloadDialog_BACKUP_DeletingFiles,
		DownloadDialog_BACKUP_ErrorDeletingFiles,
		DownloadDialog_BACKUP_CreateBackup,
		DownloadDialog_BACKUP_DownloadingToDevice,
		DownloadDialog_BACKUP_ErrorDownloading,
		DownloadDialog_BACKUP_BackupZipFailed,
		DownloadDialog_BACKUP_BackupZipCreated,
		UploadBackup_CannotContactDevice,
		UploadBackup_Success,
		UploadBackup_ErrorReadingBackup,
		UploadBackup_ErrorReadingBackupOrNoSuchFile,
		DownloadBackup_BuildRequired,
	}
	
	/**
	 * Updates the UI that the operation has entered the next state Updates the UI with a progress message
	 * 
	 * @param updateCode The new state
	 * @param message The progress message to be updated with
	 */
	public void update(UPDATE_CODE updateCode,
			String message);

	/**
	 * Updates the UI with an error
	 * 
	 * @param updateCode The state in which the error occurred
	 * @param message The progress message to be updated with
	 */
	public void updateError(UPDATE_CODE updateCode,
			String message);
	
	/**
	 * Updates the supplied progress information on the UI. User can continue with other activities and come back within this progress time.
	 * 
	 * @param progress The progress to be updated with
	 */
	public void updateProgress(int progress);
	
	/**
	 * This is called when the action to be performed finishes.
	 * Contains the result of the operation.
	 * 
	 * @param result The result to be communicated to the user
	 */
	public void finished(JSONResult result);
	
	/**
	 * The performance of the dcoument source i.e. ws-ssp is impacted since it is waiting for a down/upload dialog box to commplete operation.
	 * 
	 */
	public void informUserAboutDevicePerformanceImpact();
	
	/**
	 * Query whether the user has cancelled the action just started.
	 * Calling enables to abort the operation before it starts.
	 * 
	 * @return true if currently running action has been already cancelled
	 */
	public boolean isActionCancelled();
}
