/*
 * Deletes a device's project source backup and then its meta information file, reporting progress
 * and errors to a listener. It first checks that the device answers. It then reads the meta
 * information file from the device to learn the backup's file name, deletes that file and, only on
 * success, deletes the meta file. The listener's finished method is called once, with the last
 * result, on every path.
 */
package com.dravera.pas.network.online.updnsource;

import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.OnlineDownloadBackupUtils;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener.UPDATE_CODE;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

/**
 * Deletes the source backup of a controller's project: the backup named by the controller's meta
 * information file, then that file.
 */
public class DeleteBackupCntrlr implements Runnable {

	private final String _deviceName;
	private final IOnlineTransferEventListener _listener;

	public DeleteBackupCntrlr(String deviceName, IOnlineTransferEventListener listener) {
		_deviceName = deviceName;
		_listener = listener;
	}

	@Override
	public void run() {
		JSONResult result = new JSONResult();
		// Starts as FAILURE, so every early return and any exception report failure to finished.
		result.setState(JSONResult.State.FAILURE);
		try {
			if (!DeviceResponseChecker.isDeviceResponding(_deviceName)) {
				_listener.updateError(UPDATE_CODE.DeleteBackup_CannotContactDevice, _deviceName);
				return;
			}
			_listener.update(UPDATE_CODE.DeleteBackup_DeletingFileFromDevice, _deviceName);
			// Runs before the backup file name is looked up. Its result is not checked here; the
			// null name below is the case that gets reported.
			OnlineDownloadBackupUtils.readMetaInfoFileFromDevice(_deviceName);
			String backupFileName = OnlineDownloadBackupUtils.getPrjSrcBackupFileNameOnDevice(_deviceName);
			if (backupFileName == null) {
				_listener.updateError(UPDATE_CODE.DeleteBackup_ErrorDeletingBackupOrNoSuchFile, _deviceName);
				return;
			}
			String projectServerId = SSPIDutil.getProjectServerId(_deviceName);
			// The result is replaced by the deletion's own result, so from here on finished
			// reports what the device answered.
			result = OnlineDownloadBackupUtils.deleteFileFromDevice(projectServerId, backupFileName);
			// The meta file is deleted only after the backup is, so a failed backup deletion
			// leaves the meta file that names it in place.
			if (result.getState() == JSONResult.State.SUCCESS) {
				result = OnlineDownloadBackupUtils.deleteFileFromDevice(projectServerId, DownloadBackupUtils.getMetaFileName());
			}
			if (result.getState() == JSONResult.State.SUCCESS) {
				_listener.update(UPDATE_CODE.DeleteBackup_Success, _deviceName);
			} else {
				_listener.updateError(UPDATE_CODE.DeleteBackup_ErrorDeletingBackup, _deviceName);
			}
		} finally {
			// Called even when an update call throws, so the listener always learns that the work
			// has ended.
			_listener.finished(result);
		}
	}
}
