/*
 * Copies a device's project source backup into a local folder, reporting progress and errors to a
 * listener. It checks that the device answers, reads the meta information file to learn the
 * backup's name, and reads that file into the destination path. finished is called once on every
 * path, with the last result.
 */
package com.dravera.pas.network.online.updnsource;

import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.OnlineDownloadBackupUtils;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener.UPDATE_CODE;

/**
 * Uploads the source backup of a controller's project into a folder: the backup named by the
 * controller's meta information file.
 */
public class UploadBackupCntrlr implements Runnable {

	private final String _deviceName;
	private final String _destinationPath;
	private final IOnlineTransferEventListener _listener;

	public UploadBackupCntrlr(String deviceName, String destinationPath, IOnlineTransferEventListener listener) {
		_deviceName = deviceName;
		_destinationPath = destinationPath;
		_listener = listener;
	}

	@Override
	public void run() {
		JSONResult result = new JSONResult();
		// Preset to FAILURE, so early returns and exceptions report failure.
		result.setState(JSONResult.State.FAILURE);
		try {
			if (!DeviceResponseChecker.isDeviceResponding(_deviceName)) {
				_listener.updateError(UPDATE_CODE.UploadBackup_CannotContactDevice, _deviceName);
				return;
			}
			// Runs before the backup name is looked up. Its result is not checked, and a null name
			// below is the failure that gets reported.
			OnlineDownloadBackupUtils.readMetaInfoFileFromDevice(_deviceName);
			String backupFileName = OnlineDownloadBackupUtils.getPrjSrcBackupFileNameOnDevice(_deviceName);
			if (backupFileName == null) {
				_listener.updateError(UPDATE_CODE.UploadBackup_ErrorReadingBackupOrNoSuchFile, _deviceName);
				return;
			}
			// Only the state of this read decides between the success update and the error update,
			// and finished receives this result.
			result = DownloadBackupUtils.readBackupFileFromDevice(_deviceName, backupFileName, _destinationPath, _listener);
			if (result.getState() == JSONResult.State.SUCCESS) {
				_listener.update(UPDATE_CODE.UploadBackup_Success, _deviceName);
			} else {
				_listener.updateError(UPDATE_CODE.UploadBackup_ErrorReadingBackup, _deviceName);
			}
		} finally {
			_listener.finished(result);
		}
	}
}
