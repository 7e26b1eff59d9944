/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package com.dravera.pas.platform.logic.pasconnect;

import java.io.File;

/**
 * Finds the PASconnect program to launch it. Where it is installed is a setting: the system
 * property "pasconnect.install.path", else the environment variable PASCONNECT_HOME.
 */
public class PASconnectlaunchUtils {

	public static final String INSTALL_PATH_PROPERTY = "pasconnect.install.path"; //$NON-NLS-1$
	public static final String INSTALL_PATH_ENV = "PASCONNECT_HOME"; //$NON-NLS-1$

	private PASconnectlaunchUtils() {
	}

	/**
	 * @return the path of the PASconnect program, or null if it is not installed
	 */
	public static String getPASconnectInstallPath() {
		// An empty system property counts as unset, so the environment variable is tried next.
		String path = System.getProperty(INSTALL_PATH_PROPERTY);
		if (path == null || path.isEmpty()) {
			path = System.getenv(INSTALL_PATH_ENV);
		}
		if (path == null || path.isEmpty()) {
			return null;
		}
		File file = new File(path);
		// The path must exist, as a file or a folder, else null; a relative path is made absolute
		// against the working directory.
		return file.exists() ? file.getAbsolutePath() : null;
	}
}
