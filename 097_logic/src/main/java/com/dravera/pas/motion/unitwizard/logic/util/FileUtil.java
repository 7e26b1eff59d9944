/*
 * Builds the log file path by joining the JVM's java.io.tmpdir property with the fixed file name,
 * without creating or checking the file.
 */
package com.dravera.pas.motion.unitwizard.logic.util;

import java.io.File;

/**
 * File locations used by the unit wizard.
 */
public class FileUtil {

	/** Name of the unit wizard's log file. */
	public static final String LOG_FILE_NAME = "unitwizard.log"; //$NON-NLS-1$

	/**
	 * Path of the unit wizard's log file, in the temporary directory of the user. The directory
	 * exists on every system, so a log handler can always open the file.
	 */
	public static String getLogPath() {
		return new File(System.getProperty("java.io.tmpdir"), LOG_FILE_NAME).getPath(); //$NON-NLS-1$
	}
}
