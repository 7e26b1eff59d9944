package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.rts.services.updnsrc.DeleteFileCall;
import com.dravera.pas.platform.online.logic.rts.services.updnsrc.ReadFileCall;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Offers tools to the client to inspect the downloaded project's source in order to:
 * <ul>
 *   <li>Determine if a backup of the project's source exists in a device
 *   <li>Determine if said backup matches the current client's project source
 * </ul>
 */
public class OnlineDownloadBackupUtils extends DownloadBackupUtils {
	/**
	 * Sets the minimum thread stack size to 64K
	 */
	private static final long MINIMUM_THREAD_STACK_SIZE = 1 * 64 * 1024;

	/**
	 * Determines if the file backed up within a device matches the current project source
	 * 
	 * @param deviceName the name of the device
	 * @return a status value of the result
	 */
	public static DownloadSrcImpactStatus doesBackupMatchActiveProject(String deviceName) {
		// get the active project
		IPasProject activeProject =
			PlatformLogicPlugin.getProjectManager().getActivePasProject();

		// create the meta info object
		File prjSrcMetaInfo = createDataFile(activeProject);
		return doesBackupMatchCurrentProjectMeta(deviceName, prjSrcMetaInfo);
	}

	/**
	 * Determines if the file backed up within a device matches that of the current client source
	 * using the provided metadata info file
	 * 
	 * @param deviceName the name of the device to compare the active project's source
	 * @param currentClientProjMetaInfoFile the meta info file for the active project
	 * @return the status value of the download source operation
	 */
	public static DownloadSrcImpactStatus doesBackupMatchCurrentProjectMeta(
		String deviceName, File currentClientProjMetaInfoFile
	) {
		DownloadSrcImpactStatus retVal;

		// get the project meta info file
		// NOTE: this object is invalid if the call is not successful
		JSONResult result = readMetaInfoFileFromDevice(deviceName);
		// A NoSuchFile failure is let through on purpose: a device without a backup is a valid
		// case for the comparison, not a read error. Any other non-success state reports
		// ERROR_READING.
		if ((result.getState() != JSONResult.State.SUCCESS)
			&& !((result.getState() == JSONResult.State.FAILURE)
				&& (result.getDetailedStatus() == JSONResult.DetailedStatus.NoSuchFile))
		) {
			// if the device can't be read or the call isn't a known failure reason return the
			// reading error status flag
			retVal = DownloadSrcImpactStatus.ERROR_READING;
		} else {
			// get file and perform meta info comparison for the backed up object
			File prjMetaInfoFileRetrievedFromDevice = getMetaInfoFileInTemp(deviceName);
			// The file read here is the temp copy that readMetaInfoFileFromDevice just wrote, so
			// that call must come first in this method.
			retVal = doesBackupMatchCurrentProjectMeta(
				prjMetaInfoFileRetrievedFromDevice, currentClientProjMetaInfoFile);
		}

		return retVal;
	}

	/**
	 * @return the logger for this utils call
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(OnlineDownloadBackupUtils.class);
	}

	/**
	 * Returns the backed up filename for the project source ON THE DEVICE, i.e. it queries the
	 * device through the meta-data file's content to determine the filename of the backed up
	 * project's source - If none exists, null is returned.
	 * 
	 * @param device the name of the device to query for the backup source
	 * @return the filename of said source or null if none exists
	 */
	public static String getPrjSrcBackupFileNameOnDevice(String device) {
		// get meta info file contents and pass it on to the wrapper function
		String[] metaFileContent = getMetaInfoFileContents(device);
		// Null is passed on when the meta file names no backup.
		return getPrjSrcBackupFileNameFromMeta(metaFileContent);
	}

	/**
	 * Delete the file from the target device
	 * 
	 * @param projectServerId the device to delete from
	 * @param dstFile the file to delete
	 * @return the status of the call
	 */
	public static JSONResult deleteFileFromDevice(String projectServerId, String dstFile) {
		JSONResult result = new JSONResult();

		DeleteFileCall deleteFileFromDevice = new DeleteFileCall(result, projectServerId, dstFile);

		try {
			deleteFileFromDevice.run(new NullProgressMonitor());
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		} finally {
			// The service is released on every path, including after an exception.
			deleteFileFromDevice.releaseService();
		}

		return result;
	}

	/**
	 * Deletes all source backups from devices that support it. This call waits for the operations
	 * to complete (up to 30 sec for each device) before returning. The device services can be
	 * flushed and not return at all, i.e. this should be used with caution.
	 * 
	 * @return the result object for the set of calls
	 */
	public static BackupDeleteStatus deleteProjectsFromAllSupportedDevices() {
		// a class object used for relaying status / flagging success to the client caller
		BackupDeleteStatus status = new BackupDeleteStatus();

		// the operation is run on all backup-supported devices
		getLogger().debug("Deleting project files from all supported devices");

		// list of threads for cleaning up the devices
		List<Thread> cleanupThreads = new ArrayList<Thread>();

		// iterate over each device inspecting the meta file
		for (ISSPDevice deviceToClean : ((ISSPDeviceService)PASServicePlugin
			.getPASService(ISSPDeviceService.class)).getAllSSPDevicesInActiveProject()
		) {
			if (doesDeviceSupportProjectBackup(
					deviceToClean.getOrderNo(), deviceToClean.getReleaseCycleNumber()
			)) {
				// read device meta and determine file being flagged / deleted
				final String devName = deviceToClean.getName();

				// Each device gets its own thread with a requested 64K stack, so a slow device
				// does not hold up the others. The status object is shared by all threads and is
				// only ever set to false by them.
				Thread thread = new Thread(
					null,
					new Runnable() {
						public void run() {
							JSONResult result = readMetaInfoFileFromDevice(devName);
							// A failed meta read is skipped silently and leaves the status
							// unchanged, so a device with no meta file does not count as an error.
							if (result.getState() == JSONResult.State.SUCCESS) {
								String prjSrcBackupNameOnDevice =
									getPrjSrcBackupFileNameOnDevice(devName);

								// A null name means the meta file gave no backup filename. Neither
								// file is then deleted, and the run counts as failed.
								if (prjSrcBackupNameOnDevice != null) {
									// get the file names for both the project and meta file
									String deviceToCleanId = SSPIDutil.getProjectServerId(devName);

									// attempt to delete the source and meta files
									result = deleteFileFromDevice(
										deviceToCleanId, prjSrcBackupNameOnDevice);
									if (result.getState() != JSONResult.State.SUCCESS) {
										status.setSuccess(false);
										getLogger().error(
											"Error deleting backup file from device \"" + devName +
											"\"; Detailed Stat:" + result.getDetailedStatus());
									}

									// The meta file is deleted even when deleting the source
									// backup failed, so both failures are reported separately.
									result = deleteFileFromDevice(
										deviceToCleanId, getMetaFileName());
									if (result.getState() != JSONResult.State.SUCCESS) {
										status.setSuccess(false);
										getLogger().error(
											"Error deleting meta info file from device \"" + devName +
											"\"; Detailed Stat:" + result.getDetailedStatus());
									}
								} else {
									status.setSuccess(false);
									getLogger().error(
										"Error determining the backup filename on device \"" +
										devName);
								}

							}
						}
					},
					"Clean backup on device: " + devName,
					MINIMUM_THREAD_STACK_SIZE
				);
				thread.start();

				// retain thread
				cleanupThreads.add(thread);
			}
		}

		// Joins are sequential, each up to 30 seconds, so the total wait can reach 30 seconds
		// times the number of devices. A thread still running after its join keeps going, and the
		// status may be returned before it is final.
		for (Thread thread : cleanupThreads) {
			try {
				long responseTimeoutInMillis=TimeUnit.SECONDS.toMillis(30);
				thread.join(responseTimeoutInMillis);
			} catch (InterruptedException e) {
				// An interrupt aborts the wait for the remaining threads, and the caller gets no
				// status object.
				ExceptionLogger.logException(e);				
				throw new RuntimeException(e);
			}			
		}
		
		return status;
	}

	/**
	 * Returns the contents of the meta info file of a device, read from its copy in the temp
	 * directory
	 * 
	 * @param device the device to query
	 * @return an array containing the content of the file
	 */
	public static String[] getMetaInfoFileContents(String device) {
		File prjSrcMetaInfo = getMetaInfoFileInTemp(device);
		return getMetaInfoFileContents(prjSrcMetaInfo);
	}

	/**
	 * Gets the location of the meta info file of a device within the temp directory
	 * 
	 * @param device the device from which to retrieve the location
	 * @return the location of the file
	 */
	public static File getMetaInfoFileInTemp(String device) {
		// The copy lives under <tmpdir>/<device>/<meta file name>, one directory per device, so
		// parallel reads for different devices never share a file.
		String tempDir = System.getProperty("java.io.tmpdir");
		File prjSrcMetaInfo =
			new File(new File(tempDir, device), getMetaFileName());

		return prjSrcMetaInfo;
	}

	/**
	 * Reads the meta info file and returns a result handle. This call blocks until the device
	 * responds or until the RTS stops trying.
	 * 
	 * @param deviceName the name of the device to retrieve the meta info file
	 * @return the result of the call
	 */
	public static JSONResult readMetaInfoFileFromDevice(String deviceName) {
		JSONResult result = new JSONResult();

		String projectServerID = SSPIDutil.getProjectServerId(deviceName);

		// Make sure the destination exists
		File prjMetaInfoFileRetrievedFromDevice = getMetaInfoFileInTemp(deviceName);
		File metaFileDestinationDirectory = prjMetaInfoFileRetrievedFromDevice.getParentFile();
		// mkdir creates only the last directory level, which is enough here because the temp
		// directory is its parent.
		if (!metaFileDestinationDirectory.exists()) {
			metaFileDestinationDirectory.mkdir();
		}

		// delete any previously retrieved copy
		prjMetaInfoFileRetrievedFromDevice.delete();

		// call the block call wrapper for the read operation
		ReadFileCall readFileCall =
			new ReadFileCall(
				result,
				projectServerID,
				prjMetaInfoFileRetrievedFromDevice.getParent(),
				DownloadBackupUtils.getMetaFileName(),
				null
		);

		// Exceptions are only logged, so the caller must judge the outcome from the result state
		// alone.
		try {
			readFileCall.run(new NullProgressMonitor());
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		} finally {
			readFileCall.releaseService();
		}

		return result;
	}
}
