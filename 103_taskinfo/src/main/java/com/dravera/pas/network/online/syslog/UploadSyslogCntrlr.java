/*
 * Copies each device's debug folder tree into a local folder named after the device, under the
 * destination path. For each device it lists the device root, creates the matching local folder,
 * reads each file into it and recurses into each sub-folder, stopping at the first failure. Each
 * device adds one status to a MultiStatus: OK with the local folder, or ERROR with the failure
 * text. run must finish before getUploadResults is complete.
 */
package com.dravera.pas.network.online.syslog;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.syslog.DeviceFileItem;
import com.dravera.pas.platform.online.logic.rts.services.syslog.JSONResultWithDebugFiles;
import com.dravera.pas.platform.online.logic.rts.services.syslog.ListFolderContentCall;
import com.dravera.pas.platform.online.logic.rts.services.syslog.ReadSyslogCall;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Uploads the debug data (system log files) of devices into a folder, one sub-folder a device
 * with the device's folder tree.
 */
public class UploadSyslogCntrlr implements Runnable {

	/** The root of a device's debug data. */
	public static final String DEBUG_DATA_ROOT = "/"; //$NON-NLS-1$

	private final List<NetworkOnlineDeviceEntry> _devices;
	private final String _destinationPath;
	private final MultiStatus _results = new MultiStatus(Activator.PLUGIN_ID, IStatus.OK, "Upload of debug data", null); //$NON-NLS-1$

	public UploadSyslogCntrlr(List<NetworkOnlineDeviceEntry> devices, String destinationPath) {
		_devices = devices;
		_destinationPath = destinationPath;
	}

	@Override
	public void run() {
		for (NetworkOnlineDeviceEntry device : _devices) {
			String deviceName = device.getDeviceName();
			// The device name is used as the local folder name as it stands.
			File deviceFolder = new File(_destinationPath, deviceName);
			String failure = uploadFolder(SSPIDutil.getProjectServerId(deviceName), DEBUG_DATA_ROOT, deviceFolder);
			// A device that fails partway keeps the files already read in its local folder; only
			// the status records the failure.
			if (failure == null) {
				_results.add(new Status(IStatus.OK, Activator.PLUGIN_ID, deviceName + ": " + deviceFolder.getAbsolutePath())); //$NON-NLS-1$
			} else {
				_results.add(new Status(IStatus.ERROR, Activator.PLUGIN_ID, deviceName + ": " + failure)); //$NON-NLS-1$
			}
		}
	}

	/**
	 * @return null if all files of the folder and its sub-folders were read, else what failed
	 */
	private String uploadFolder(String projectServerId, String devicePath, File targetFolder) {
		JSONResultWithDebugFiles listing = new JSONResultWithDebugFiles();
		ListFolderContentCall listCall = new ListFolderContentCall(listing, projectServerId, devicePath);
		try {
			listCall.run(new NullProgressMonitor());
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// A listing that throws ends this folder's upload with a short message, and the
			// details go to the log.
			return "listing " + devicePath + " failed"; //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			listCall.releaseService();
		}
		// Any state other than SUCCESS is a failure, and the result's detailed status is added to
		// the message.
		if (listing.getState() != JSONResult.State.SUCCESS) {
			return "listing " + devicePath + " failed: " + listing.getDetailedStatus(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The local folder is made only after the listing succeeds, so a folder that cannot be
		// listed leaves nothing behind locally.
		targetFolder.mkdirs();
		for (DeviceFileItem item : listing.getFiles()) {
			// Joins paths with exactly one slash: the root "/" and the item logs give "/logs",
			// then "/logs" and the item a.txt give "/logs/a.txt".
			String itemPath = devicePath.endsWith("/") ? devicePath + item.getName() : devicePath + "/" + item.getName(); //$NON-NLS-1$ //$NON-NLS-2$
			String failure;
			if (item.getType() == DeviceFileItem.FileType.DIRECTORY) {
				failure = uploadFolder(projectServerId, itemPath, new File(targetFolder, item.getName()));
			} else {
				// A file is read by its parent device folder and its name rather than by itemPath,
				// and is written into targetFolder.
				failure = readFile(projectServerId, devicePath, item.getName(), targetFolder);
			}
			// The first failure ends the whole upload of this device, so later items are not read,
			// and the failure text passes back up through every level of recursion.
			if (failure != null) {
				return failure;
			}
		}
		return null;
	}

	private String readFile(String projectServerId, String devicePath, String fileName, File targetFolder) {
		JSONResult result = new JSONResult();
		ReadSyslogCall readCall = new ReadSyslogCall(result, projectServerId, devicePath, fileName,
				targetFolder.getAbsolutePath());
		try {
			readCall.run(new NullProgressMonitor());
		} catch (Exception e) {
			// An exception is only logged; the result's state then decides the outcome, and the
			// service is released on every path.
			ExceptionLogger.logException(e);
		} finally {
			readCall.releaseService();
		}
		return result.getState() == JSONResult.State.SUCCESS ? null
				: "reading " + fileName + " failed: " + result.getDetailedStatus(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return one status a device: OK with the folder it was uploaded to, or ERROR with the failure
	 */
	public MultiStatus getUploadResults() {
		return _results;
	}
}
