package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.ProjectSameNameUtils;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.logic.rts.services.updnsrc.ReadFileCall;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This class provides the functionality required for the Download Source
 * Backup
 * 
 * 
 */
public class DownloadBackupUtils {
	public static final String PROJECT_SRC_META_INFO_FILE_NAME = "projectSrcMetaInfo.txt";
	private static final String PROJECT_SRC_TEMP_FOLDER_NAME = "pasSrcTemp";

	/**
	 * Indicates the different states of the Download Source Impact.
	 * 
	 * 
	 */
	public enum DownloadSrcImpactStatus {
		MATCH, DIFFERENT, MISSING, ERROR_READING
	};

	/**
	 * This class provides the delete status returned.
	 * 
	 * 
	 */
	public static class BackupDeleteStatus {
		private boolean _success = true;

		/**
		 * Sets the status of the delete operation.
		 * 
		 * 
		 * @param success
		 *            - keeps the status of the delete operation
		 */
		public void setSuccess(boolean success) {
			_success = success;
		}

		/**
		 * Indicates if the delete operation was successful
		 * 
		 * 
		 * @return boolean
		 */
		public boolean isSuccess() {
			return _success;
		}

		/**
		 * Indicates that the delete operation was successful
		 * 
		 * 
		 * @return BackupDeleteStatus
		 */
		public static BackupDeleteStatus success() {
			BackupDeleteStatus success = new BackupDeleteStatus();
			success.setSuccess(true);
			return success;
		}

		/**
		 * Indicates that the delete operation failed
		 * 
		 * 
		 * @return BackupDeleteStatus
		 */
		public static BackupDeleteStatus failed() {
			BackupDeleteStatus failed = new BackupDeleteStatus();
			failed.setSuccess(false);
			return failed;
		}
	}

	/**
	 * Get the logger reference
	 * 
	 * 
	 * @return Logger
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DownloadBackupUtils.class);
	}

	/**
	 * Indicates if back up is same as the current project source
	 * 
	 * 
	 * @param project
	 *            pas Project
	 * @param prjMetaInfoFileRetrievedFromDevice
	 *            project meta info
	 * @return DownloadSrcImpactStatus
	 */
	public static DownloadSrcImpactStatus doesBackupMatchProject(IPasProject project,
			File prjMetaInfoFileRetrievedFromDevice) {
		File prjSrcMetaInfo = DownloadBackupUtils.createDataFile(project);
		return doesBackupMatchCurrentProjectMeta(prjMetaInfoFileRetrievedFromDevice, prjSrcMetaInfo);

	}

	/**
	 * Get the meta file name
	 * 
	 * 
	 * @return PROJECT_SRC_META_INFO_FILE_NAME
	 */
	public static String getMetaFileName() {
		return PROJECT_SRC_META_INFO_FILE_NAME;
	}

	/**
	 * Indicates whether backup is same as the current project meta
	 * 
	 * 
	 * @param prjMetaInfoFileRetrievedFromDevice
	 *            project meta info
	 * @param prjSrcMetaInfo
	 *            project source info
	 * @return DownloadSrcImpactStatus
	 */
	public static DownloadSrcImpactStatus doesBackupMatchCurrentProjectMeta(File prjMetaInfoFileRetrievedFromDevice,
			File prjSrcMetaInfo) {
		boolean backUpMatches;
		DownloadSrcImpactStatus impactStatus;
		if (!prjMetaInfoFileRetrievedFromDevice.exists()) {
			impactStatus = DownloadSrcImpactStatus.MISSING;
		} else {
			backUpMatches = fileContentMacthes(prjSrcMetaInfo, prjMetaInfoFileRetrievedFromDevice);
			// An unreadable file on either side compares as different, not as an error, so
			// ERROR_READING is never produced here.
			impactStatus = (backUpMatches == true) ? DownloadSrcImpactStatus.MATCH
					: DownloadSrcImpactStatus.DIFFERENT;
		}
		return impactStatus;
	}

	/**
	 * Indicates whether the file content are same or not
	 * 
	 * 
	 * @param file1
	 *            project content file
	 * @param file2
	 *            project content file
	 * @return boolean - true if content are same or false
	 */
	private static boolean fileContentMacthes(File file1, File file2) {
		boolean result = false;
		try {
			byte[] f1Bytes = Files.readAllBytes(file1.toPath());
			byte[] f2Bytes = Files.readAllBytes(file2.toPath());
			result = Arrays.equals(f1Bytes, f2Bytes);
		} catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
			result = false;
		}
		return result;
	}

	/**
	 * Downloads file from Device
	 * 
	 * 
	 * @param deviceName
	 *            name of the device
	 * @param backupFileName
	 *            Name of the file
	 * @param destinationPath
	 *            File path
	 * @param listener
	 *            event listener
	 * @return JSONResult - Result of the download operation
	 */
	public static JSONResult readBackupFileFromDevice(String deviceName, String backupFileName, String destinationPath,
			IOnlineTransferEventListener listener) {
		JSONResult result = new JSONResult();
		String projectServerID = SSPIDutil.getProjectServerId(deviceName);
		ReadFileCall readFileCall = new ReadFileCall(result, projectServerID, destinationPath, backupFileName,
				listener);
		try {
			readFileCall.run(new NullProgressMonitor());
		} catch (InvocationTargetException e) {
			// Failures are only logged, and the result keeps whatever state ReadFileCall left in
			// it. The service is released whether or not the read succeeded.
			ExceptionLogger.logException(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		} finally {
			readFileCall.releaseService();
		}
		return result;
	}

	/**
	 * Get the backup information
	 * 
	 * 
	 * @return List<String> dldInfo
	 */
	public static java.util.List<String> getDownloadWithBackupEnabledInfo() {
		List<String> dldInfo = new ArrayList<String>();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// If the properties file is missing or unreadable, the list still has three entries, each
		// null.
		File propertiesFile = new File(pasProject.getProjectDirectory() + File.separator + "pasproject.properties");
		Properties pasProjectProperties = new Properties();
		try {
			FileInputStream istream = new FileInputStream(propertiesFile);
			pasProjectProperties.load(istream);
			istream.close();
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}

		// The list order is fixed: apply flag, device, password. Callers read these entries by
		// index.
		dldInfo.add(pasProjectProperties.getProperty(IPasProject.Prop.APPLY_DOWNLOAD_BACKUP_COPY.name()));
		dldInfo.add(pasProjectProperties.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE.name()));
		dldInfo.add(pasProjectProperties.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD.name()));
		return dldInfo;
	}

	/**
	 * Creates backup file
	 * 
	 * 
	 * @param pasProject
	 *            pas project
	 * @param targetPath
	 *            target file path
	 * @param comment
	 *            file comment
	 * @param password
	 *            password to secure file
	 * @param excludeBin
	 *            flag to exclude bin directory
	 * @param isDldSrc
	 *            is download source of project
	 * @return result of create operation
	 */
	public static boolean createBackup(IPasProject pasProject, String targetPath, String comment, String password,
			boolean excludeBin, boolean isDldSrc) throws Exception {
		BackupManager manager = new BackupManager(pasProject.getProjectDirectory());
		return manager.createZip(pasProject, targetPath, comment, password, excludeBin, isDldSrc);
	}

	/**
	 * In order to determine if backup of download source is outdated, a small
	 * meta File is written. This information is used to determine if the
	 * source for download has changed and an outdated backup copy exists on
	 * the device.
	 * 
	 * 
	 * @param pasProject
	 *            pas project
	 * @return the meta file
	 */
	public static File createDataFile(IPasProject pasProject) {
		// delete the existing meta information file if exists

		File metFileForDld = new File(getDirToCreateTempSrc(), getMetaFileName());
		// The file is deleted first so that, if writing fails, no stale content from an earlier
		// run is left behind under the same name.
		if (metFileForDld.exists()) {
			metFileForDld.delete();
		}
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(metFileForDld));
			String projectModelName = ProjectSameNameUtils.getProjectModelName(pasProject);
			// The file is one line of the form "modelName,buildTimeMillis,yyyy_MM_dd__HH_mm_ss".
			// The fields are split on commas when read back, so a comma inside the model name
			// shifts the fields.
			out.write(projectModelName + "," + pasProject.getProjectBuildTimeForBackup() + ","
					+ getFormattedDate(pasProject.getProjectBuildTimeForBackup()));
			out.flush();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		return metFileForDld;
	}

	/**
	 * Re-creates the backup filename from the meta info file content
	 * 
	 * 
	 * @param metaFileContent,
	 *            project meta info
	 * @return File name if the backups that is downloaded for project
	 */
	public static String getPrjSrcBackupFileNameFromMeta(String[] metaFileContent) {
		String prjSrcZipFileName = null;
		if (null != metaFileContent) {
			String prjName = metaFileContent[0].trim();
			String buildTimeStr = metaFileContent[1].trim();
			long buildTimeLong = Long.parseLong(buildTimeStr);
			// the formatted build date is optional
			String formattedBuildDateStr = null;
			// The third field is the formatted build date. It is used as written, so the name
			// matches the zip even if the local time zone now formats the build time differently.
			if (metaFileContent.length == 3) {
				formattedBuildDateStr = metaFileContent[2].trim();
			}
			prjSrcZipFileName = recreateBackupFilenameFromInfo(prjName, buildTimeLong, formattedBuildDateStr);
		}
		return prjSrcZipFileName;
	}

	/**
	 * gets the meta info file information
	 * 
	 * 
	 * @param directory
	 *            project directory
	 * @return Project meta info
	 */
	public static File getMetaInfoFile(String directory) {
		File prjSrcMetaInfo = new File(new File(directory), getMetaFileName());
		return prjSrcMetaInfo;
	}

	/**
	 * gets the meta info file contents
	 * 
	 * 
	 * @param prjSrcMetaInfo
	 *            Project meta info
	 * @return String[] - project meta info file contents
	 */
	public static String[] getMetaInfoFileContents(File prjSrcMetaInfo) {
		String[] metaFileContent = new String[2];
		if (prjSrcMetaInfo.exists()) {
			try {
				String content = new String(Files.readAllBytes(prjSrcMetaInfo.toPath()));
				// Only two or three fields are accepted. Any other count, or a missing or
				// unreadable file, returns a two-element array holding nulls.
				String[] subStrings = content.split(",");
				if (subStrings.length == 2) {
					metaFileContent[0] = subStrings[0];
					metaFileContent[1] = subStrings[1];
				} else if (subStrings.length == 3) {
					metaFileContent = new String[3];
					metaFileContent[0] = subStrings[0];
					metaFileContent[1] = subStrings[1];
					metaFileContent[2] = subStrings[2];
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
		return metaFileContent;
	}

	/**
	 * Gets the folder for temporary sources inside the system temporary
	 * directory, creating it if needed
	 * 
	 * 
	 * @return temporary source directory
	 */
	public static File getDirToCreateTempSrc() {
		// Every caller shares this single folder under java.io.tmpdir. Because the run deletes it
		// after each transfer, two transfers running at the same time would use the same files.
		File temp = new File(System.getProperty("java.io.tmpdir"), PROJECT_SRC_TEMP_FOLDER_NAME);
		temp.mkdirs();
		return temp;
	}

	/**
	 * Creates source backup for project
	 * 
	 * 
	 * @param pasProject
	 *            pas project
	 * @return outputZip backup of the project
	 */
	public static File createSourceBackup(IPasProject pasProject) {
		String projectModelName = ProjectSameNameUtils.getProjectModelName(pasProject);
		String backupFilename = createBackupFilename(projectModelName, pasProject.getProjectBuildTimeForBackup());

		File outputZip = new File(getDirToCreateTempSrc(), backupFilename);
		boolean outzipSuccessful = false;
		// get the backup password
		String dnldPassword = pasProject.getDownloadSourcePassword();
		try {
			// The comment is empty, the bin folder is included, and the download-source flag is
			// set. The password may be whatever the project returns, including null.
			outzipSuccessful = createBackup(pasProject, outputZip.getAbsolutePath(), "", dnldPassword, false, true);
			// null, not an exception, signals that createZip reported failure.
			return outzipSuccessful ? outputZip : null;
		} catch (Exception e) {
			// Any failure while zipping is rethrown unchecked. DownloadBackupCntrlr.run catches
			// only SWTException, so this escapes through its finally block.
			getLogger().info("Dialog already disposed");
			throw new RuntimeException(e);
		}
	}

	/**
	 * Creates backup file name
	 * 
	 * 
	 * @return backupFileName
	 */
	public static String createBackupFilename(String projectName, long lastBuildTime) {
		return recreateBackupFilenameFromInfo(projectName, lastBuildTime, null);
	}

	/**
	 * Creates backup file name
	 * 
	 * 
	 * @param projectName
	 *            project name
	 * @param lastBuildTime
	 *            last build time of project
	 * @param formattedBuildDateStr
	 *            time when build was done
	 * @return backupFileName
	 */
	public static String recreateBackupFilenameFromInfo(String projectName, long lastBuildTime,
			String formattedBuildDateStr) {
		// A null or empty date falls back to formatting lastBuildTime in the local time zone. The
		// result has the form "Model_yyyy_MM_dd__HH_mm_ss.par".
		if (formattedBuildDateStr == null || formattedBuildDateStr.isEmpty()) {
			formattedBuildDateStr = getFormattedDate(lastBuildTime);
		}

		return projectName + "_" + formattedBuildDateStr + ".par";
	}

	/**
	 * Converts the format of the last build time
	 * 
	 * 
	 * @param lastBuildTime
	 *            project last build time
	 * @return dateString
	 */
	private static String getFormattedDate(long lastBuildTime) {
		// A new formatter is made on each call because SimpleDateFormat instances cannot be shared
		// between threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");

		String dateString = dateFormat.format(new Date(lastBuildTime));
		return dateString;
	}

	/**
	 * Deletes backup folder
	 * 
	 * 
	 * @param dir
	 *            Directory to delete
	 * @return result of the operation
	 */
	public static boolean deleteDir(File dir) {
		if (!dir.exists()) {
			return true;
		}
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// Children are deleted depth-first, and deletion stops at the first one that fails.
			// Files already removed stay removed.
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// The directory is now empty so delete it
		return dir.delete();
	}

	/**
	 * Indicates if the device support projct backup feature
	 * 
	 * 
	 * @param orderNumber
	 *            device order number
	 * @param deviceReleaseNumber
	 *            device release number
	 * @return boolean status
	 */
	public static boolean doesDeviceSupportProjectBackup(String orderNumber, int deviceReleaseNumber) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isDownloadUploadProjectSourceSupportedByProjectServerEntity(orderNumber, deviceReleaseNumber);
	}
}
