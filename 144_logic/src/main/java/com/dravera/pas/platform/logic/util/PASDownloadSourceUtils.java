/*
 * Reads and writes the download-backup properties of a project and converts the yes/no choice
 * between stored ids and display texts. A missing choice reads as "N" and a missing or unused
 * device as "-", so callers always get a value to show. setDefaultDeviceForBackup keeps the stored
 * device valid against the devices currently offered.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;

/**
 * Whether a download puts a backup copy of the project's sources onto a device of the project,
 * and onto which. The choice is stored as "Y" or "N"; no device is stored as "-".
 */
public class PASDownloadSourceUtils {

	public static final String ID_YES = IPasProject.Prop.VAL_TRUE;
	public static final String ID_NO = IPasProject.Prop.VAL_FALSE;
	public static final String NO_DEVICE = "-"; //$NON-NLS-1$

	private PASDownloadSourceUtils() {
	}

	/**
	 * @return the texts to choose from
	 */
	public static String[] getApplyDownloadOptions() {
		return new String[] { PASMessages.ApplyDownloadSource_Yes, PASMessages.ApplyDownloadSource_No };
	}

	/**
	 * @return the stored choice of the project, "N" if none is stored
	 */
	public static String getPASApplyDownloadBackup(IPasProject project) {
		String value = project.getProperty(IPasProject.Prop.APPLY_DOWNLOAD_BACKUP_COPY);
		// Unlike the online-change setting, a project that never stored the choice reads "N" here,
		// not null.
		return value == null ? ID_NO : value;
	}

	public static boolean isApplyDownloadBackup(IPasProject project) {
		// A null project counts as no backup, and no property is read.
		return project != null && ID_YES.equals(getPASApplyDownloadBackup(project));
	}

	/**
	 * @return the device the backup goes to, or "-" if no backup is made
	 */
	public static String getDeviceName(IPasProject project, boolean applyDownloadBackup) {
		// The flag comes from the caller, not from the project, so a choice that is not yet stored
		// can still decide what is shown.
		if (!applyDownloadBackup) {
			return NO_DEVICE;
		}
		String device = project.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE);
		return device == null ? NO_DEVICE : device;
	}

	/**
	 * Stores the device the backup goes to.
	 */
	public static void setDeviceBackup(IPasProject project, String deviceName) {
		project.setDownloadSourceDevice(deviceName);
	}

	/**
	 * Keeps the stored device if it is one of the devices; else stores the first device in name
	 * order, or "-" if there is none.
	 */
	public static void setDefaultDeviceForBackup(IPasProject project, String[] deviceNames) {
		String current = project.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE);
		// Stored "PLC2" with devices {"plc3", "PLC2"} stays; a stored device that is not offered
		// is replaced.
		if (current != null && Arrays.asList(deviceNames).contains(current)) {
			return;
		}
		String[] sorted = sortDeviceNames(deviceNames);
		// Devices {"plc3", "PLC1"} sort to "PLC1", "plc3", so "PLC1" is stored; with no devices
		// "-" is stored.
		setDeviceBackup(project, sorted.length > 0 ? sorted[0] : NO_DEVICE);
	}

	/**
	 * @return a copy of the names sorted alphabetically, ignoring case
	 */
	public static String[] sortDeviceNames(String[] deviceNames) {
		// Sorting a copy leaves the caller's array in its own order.
		String[] sorted = Arrays.copyOf(deviceNames, deviceNames.length);
		Arrays.sort(sorted, String.CASE_INSENSITIVE_ORDER);
		return sorted;
	}

	/**
	 * @return the text of the choice; a value that is not "Y" reads No
	 */
	public static String getTextFromId(String id) {
		return ID_YES.equals(id) ? PASMessages.ApplyDownloadSource_Yes : PASMessages.ApplyDownloadSource_No;
	}

	/**
	 * @return the choice of the text, or null if it is neither Yes nor No
	 */
	public static String getIdFromText(String text) {
		if (PASMessages.ApplyDownloadSource_Yes.equals(text)) {
			return ID_YES;
		}
		if (PASMessages.ApplyDownloadSource_No.equals(text)) {
			return ID_NO;
		}
		return null;
	}

	/**
	 * @return the stored password hidden behind stars, or an empty text if none is set
	 */
	public static String getDownloadSourcePasswordForDisplay(IPasProject project) {
		String password = project.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD);
		if (password == null || password.isEmpty()) {
			return ""; //$NON-NLS-1$
		}
		// Always eight stars, so the display reveals nothing about the length of the stored value.
		return "********"; //$NON-NLS-1$
	}
}
