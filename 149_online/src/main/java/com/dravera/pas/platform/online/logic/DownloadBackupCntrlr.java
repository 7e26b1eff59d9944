package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWTException;

/**
 * This class provides the functionality required for the Download Source
 * Backup
 * 
 * 
 */
public abstract class DownloadBackupCntrlr implements Runnable {

	/**
	 * The device name is set once in the constructor and used for every listener update and device
	 * call.
	 */
	protected String dnldDevice;
	protected IPasProject pasProject;
	protected boolean _zipSuccessful = false;
	protected IOnlineTransferEventListener _listener;
	protected File _metaInfoFile;

	/**
	 * Constructor of the class
	 * 
	 * 
	 * @param deviceName
	 *            - Name of the device
	 * @param _pasProject
	 *            - Pas project
	 * @param eventListener
	 *            - Event listener interface
	 */
	public DownloadBackupCntrlr(String deviceName, IPasProject _pasProject,
			IOnlineTransferEventListener eventListener) {
		dnldDevice = deviceName;
		pasProject = _pasProject;
		_listener = eventListener;
	}

	/**
	 * Writes the given file to the device
	 * 
	 * @return result of the write operation
	 */
	public abstract JSONResult writeFileToDevice(File file);

	/**
	 * Check whether PLC device is responding
	 * 
	 * @param deviceName
	 *            - Name of the device
	 * @return true if platform is able to contact device, else false
	 */
	public abstract boolean isDeviceResponding(String deviceName);

	/**
	 * Reads the metaInfoFile from the device
	 * 
	 * @return result of the read operation
	 */
	public abstract JSONResult readMetaInfoFileFromDevice(String deviceName);

	/**
	 * Delete old backups from all supported devices
	 * 
	 * @return BackupDeleteStatus success/failure status
	 */
	public abstract DownloadBackupUtils.BackupDeleteStatus deleteProjectsFromAllSupportedDevices();

	/**
	 * Delete SourceFiles from Device
	 * 
	 * @param fileName
	 *            - Name of the file
	 * @return BackupDeleteStatus success/failure status
	 */
	public abstract DownloadBackupUtils.BackupDeleteStatus deleteFileFromDevice(String fileName);

	/**
	 * Runs the Download Source Backup feature logic
	 * 
	 * 
	 */
	@Override
	public void run() {
		JSONResult result = new JSONResult();
		try {
			if (!isDeviceResponding(dnldDevice)) {
				_listener.updateError(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_CannotContactDevice, dnldDevice);
				return;
			}
			File prjSrcMetaInfo = DownloadBackupUtils.createDataFile(pasProject);
			// The returned result is not checked here. The comparison below reads _metaInfoFile,
			// so implementations of this method are what point that field at the file read from
			// the device.
			readMetaInfoFileFromDevice(dnldDevice);
			// The device copy is compared byte for byte with a freshly written local meta file. A
			// device file that does not exist gives MISSING, so a first download deletes old
			// backups and writes new ones just like a changed project does.
			DownloadBackupUtils.DownloadSrcImpactStatus status = DownloadBackupUtils.doesBackupMatchCurrentProjectMeta(_metaInfoFile, prjSrcMetaInfo);
			if (status == DownloadBackupUtils.DownloadSrcImpactStatus.DIFFERENT
					|| status == DownloadBackupUtils.DownloadSrcImpactStatus.MISSING) {
				_listener.informUserAboutDevicePerformanceImpact();
				_listener.update(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_DeletingFiles, dnldDevice);
				// Old backups are deleted on all supported devices before the new backup is built.
				// If that deletion fails, the run stops without downloading anything.
				DownloadBackupUtils.BackupDeleteStatus deleteStatus = deleteProjectsFromAllSupportedDevices();
				if (!deleteStatus.isSuccess()) {
					_listener.updateError(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_ErrorDeletingFiles, dnldDevice);
					return;
				}
				// Cancellation is only checked between steps, so a delete, zip or write that has
				// already started runs to completion.
				if (_listener.isActionCancelled()) {
					return;
				}
				_listener.update(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_CreateBackup, dnldDevice);
				// create backup file to download
				File prjSrcZip = createSourceBackup();
				if (prjSrcZip == null || _listener.isActionCancelled()) {
					return;
				}
				_listener.update(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_DownloadingToDevice, dnldDevice);
				result = writeFileToDevice(prjSrcZip);
				if (result.getState() == JSONResult.State.SUCCESS) {
					if (!_listener.isActionCancelled()) {
						result = writeFileToDevice(prjSrcMetaInfo);
						if (result.getState() != JSONResult.State.SUCCESS) {
							// The zip is already on the device at this point. Removing it when the
							// meta file write fails keeps the device from holding a backup with no
							// matching meta file.
							deleteFileFromDevice(prjSrcZip.getName());
							_listener.updateError(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_ErrorDownloading, dnldDevice);
							getLogger().error(
									"Error downloading metaInfoFile " + prjSrcMetaInfo.getAbsolutePath()
											+ "; Detailed Stat:" + result.getDetailedStatus());
						}
					} else {
						// If the user cancels after the zip was written, the run counts as failed
						// even though the zip stays on the device.
						result.setState(JSONResult.State.FAILURE);
					}
				} else {
					_listener.updateError(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_ErrorDownloading, dnldDevice);
					getLogger().error("Error downloading backup file " + prjSrcZip.getAbsolutePath()
							+ "; Detailed Stat:" + result.getDetailedStatus());
				}
			} else {
				// When the backups match, nothing is deleted or written and the run reports
				// success.
				result.setState(JSONResult.State.SUCCESS);
			}
		} catch (SWTException swtEx) {
			getLogger().error("Dialog already disposed", swtEx);
			ExceptionLogger.logException(swtEx);
			result.setState(JSONResult.State.FAILURE);
		} finally {
			// The temp folder holds both the meta file and the zip, so it is removed on every exit
			// path, including the early returns. The listener always gets finished() with the last
			// result. A return before any write leaves that result in its default state.
			DownloadBackupUtils.deleteDir(DownloadBackupUtils.getDirToCreateTempSrc());
			_listener.finished(result);
		}
	}

	/**
	 * Creates a backup of the current version of project.
	 * 
	 * 
	 * @return The file containing the zipped content of current version of
	 *         project.
	 */
	private File createSourceBackup() {
		// A null return means zipping failed. The caller then stops without writing to the device.
		File outputZip = DownloadBackupUtils.createSourceBackup(pasProject);
		setzip(outputZip != null);
		if (!_zipSuccessful) {
			_listener.updateError(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_BackupZipFailed, dnldDevice);
		} else {
			_listener.update(IOnlineTransferEventListener.UPDATE_CODE.DownloadDialog_BACKUP_BackupZipCreated, dnldDevice);
		}
		return outputZip;
	}

	/**
	 * Sets the zip status
	 * 
	 * @param outzipSuccessful
	 *            - true is zipSuccessful else sets to false
	 */
	private void setzip(boolean outzipSuccessful) {
		_zipSuccessful = outzipSuccessful;
	}

	/**
	 * Gets the logger reference.
	 * 
	 * @return Instance of logger.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DownloadBackupCntrlr.class);
	}

}
