/*
 * Returns special folder paths as strings. Each method first asks the Windows shell through
 * folderPath; on other systems it builds a path from the user.home property or environment
 * variables. Callers must handle null.
 */
package com.dravera.pas.platform.core.jna;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import com.sun.jna.Platform;
import com.sun.jna.platform.win32.Shell32Util;
import com.sun.jna.platform.win32.ShlObj;

import java.io.File;

/**
 * The user's special folders. On Windows they are asked from the shell, so redirected folders
 * are found too; on other systems the usual places in the home directory are used. A folder that
 * cannot be determined gives null.
 */
public class Windows {

	private Windows() {
	}

	/**
	 * The user's documents folder ("My Documents").
	 */
	public static String getMyDocumentsDir() {
		if (Platform.isWindows()) {
			return folderPath(ShlObj.CSIDL_PERSONAL);
		}
		String home = System.getProperty("user.home"); //$NON-NLS-1$
		if (home == null) {
			return null;
		}
		File documents = new File(home, "Documents"); //$NON-NLS-1$
		// Example: with home /home/u the result is /home/u/Documents if that folder exists,
		// otherwise /home/u itself.
		return documents.isDirectory() ? documents.getAbsolutePath() : home;
	}

	/**
	 * The application data folder of the current user.
	 */
	public static String getUserSpecificAppDataDir() {
		if (Platform.isWindows()) {
			return folderPath(ShlObj.CSIDL_APPDATA);
		}
		String dataHome = System.getenv("XDG_DATA_HOME"); //$NON-NLS-1$
		// An empty XDG_DATA_HOME counts as unset, just like a missing one.
		if (dataHome != null && !dataHome.isEmpty()) {
			return dataHome;
		}
		String home = System.getProperty("user.home"); //$NON-NLS-1$
		// The path is built but not checked: home /home/u gives /home/u/.local/share even if that
		// folder does not exist.
		return home == null ? null : new File(home, ".local" + File.separator + "share").getAbsolutePath(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The application data folder shared by all users of the machine. Outside Windows the
	 * ALLUSERSPROFILE variable is used when set; otherwise there is no folder that every user may
	 * write to, and the current user's application data folder is used.
	 */
	public static String getAllUsersAppDataDir() {
		if (Platform.isWindows()) {
			return folderPath(ShlObj.CSIDL_COMMON_APPDATA);
		}
		String allUsers = System.getenv("ALLUSERSPROFILE"); //$NON-NLS-1$
		if (allUsers != null && !allUsers.isEmpty()) {
			return allUsers;
		}
		// Outside Windows without ALLUSERSPROFILE the result is per user and follows the same
		// XDG_DATA_HOME and home rules.
		return getUserSpecificAppDataDir();
	}

	/**
	 * Any runtime exception from the shell is logged as handled and turned into null, so the
	 * public methods do not throw for an unavailable folder.
	 */
	private static String folderPath(int csidl) {
		try {
			return Shell32Util.getFolderPath(csidl);
		} catch (RuntimeException e) {
			// The shell reports a folder it cannot find (for example one on a missing network
			// drive) as an exception.
			ExceptionLogger.handledException("Special folder " + csidl + " not available", e); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
	}
}
