/*
 * Overrides the device access methods of the download backup controller for a networked
 * controller. Each method delegates to the online backup utilities, or to a file write call
 * addressed by the project server ID derived from the name of the download device that the
 * superclass holds.
 */
package com.dravera.pas.network.online.updnsource;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.DownloadBackupCntrlr;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils.BackupDeleteStatus;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.OnlineDownloadBackupUtils;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.logic.rts.services.WriteFileCall;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Downloads the source backup of a project to a controller over the network: the backup and its
 * meta information file go to the controller's project server.
 */
public class OnlineDownloadBackupControler extends DownloadBackupCntrlr {

	/**
	 * @param password the project's download source password; the backup is zipped with the
	 *            password the project holds
	 */
	public OnlineDownloadBackupControler(String deviceName, IPasProject pasProject, String password,
			IOnlineTransferEventListener eventListener) {
		super(deviceName, pasProject, eventListener);
	}

	@Override
	public JSONResult writeFileToDevice(File file) {
		JSONResult result = new JSONResult();
		// A null file gives FAILURE at once, without contacting the device.
		if (file == null) {
			result.setState(JSONResult.State.FAILURE);
			return result;
		}
		// The call is given the file's parent folder and its name separately.
		WriteFileCall writeFileCall = new WriteFileCall(result, SSPIDutil.getProjectServerId(dnldDevice),
				file.getParent(), file.getName(), null);
		try {
			// Both checked exceptions are only logged. The returned result then holds whatever
			// state the call left, and the service is released on every path.
			writeFileCall.run(new NullProgressMonitor());
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		} finally {
			writeFileCall.releaseService();
		}
		return result;
	}

	@Override
	public boolean isDeviceResponding(String deviceName) {
		return DeviceResponseChecker.isDeviceResponding(deviceName);
	}

	@Override
	public JSONResult readMetaInfoFileFromDevice(String deviceName) {
		JSONResult result = OnlineDownloadBackupUtils.readMetaInfoFileFromDevice(deviceName);
		// The device's temp meta information file is stored in the inherited field, whatever the
		// result of the read.
		_metaInfoFile = OnlineDownloadBackupUtils.getMetaInfoFileInTemp(deviceName);
		return result;
	}

	@Override
	public BackupDeleteStatus deleteProjectsFromAllSupportedDevices() {
		return OnlineDownloadBackupUtils.deleteProjectsFromAllSupportedDevices();
	}

	@Override
	public BackupDeleteStatus deleteFileFromDevice(String fileName) {
		JSONResult result = OnlineDownloadBackupUtils.deleteFileFromDevice(SSPIDutil.getProjectServerId(dnldDevice),
				fileName);
		// Maps the JSON result to a BackupDeleteStatus: SUCCESS gives success, and any other state
		// gives failed.
		return result.getState() == JSONResult.State.SUCCESS ? BackupDeleteStatus.success() : BackupDeleteStatus.failed();
	}
}
