package com.dravera.pas.motion.common.logic.terminal.helper;

import com.dravera.pas.motion.common.logic.model.DriveParameterUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * The Class FileHelper.
 * 
 * Provide some helper methods to handle file input/output operations and to access object files. It helps to find
 * absolute paths for given plug-ins and system specific path separators. For easier access the class is used as a
 * singleton.
 */
public class FileHelper {
	/**
	 * System property read to build the default projects directory under the user's home.
	 */
	private static final String USER_HOME_KEY = "user.home";
	private static FileHelper sharedInstance = null;
	/**
	 * All file reads and writes use this single-byte charset, so every byte value maps to one char
	 * and back without loss.
	 */
	private static final String CHARSET_NAME = "ISO-8859-1";

	private FileHelper() {
	}

	/**
	 * Lazily created without synchronization; two threads calling this at once may each build an
	 * instance, which is harmless because the class holds no state.
	 */
	public static FileHelper getInstance() {
		if (FileHelper.sharedInstance == null) {
			FileHelper.sharedInstance = new FileHelper();
		}
		return FileHelper.sharedInstance;
	}

	public void saveFile(final String fileName, final String text) throws IOException {
		final Writer writer = new OutputStreamWriter(new FileOutputStream(fileName), FileHelper.CHARSET_NAME);
		try {
			writer.write(text);
		} finally {
			writer.close();
		}
	}

	/**
	 * Returns the whole file with every line ending replaced by the platform separator, including
	 * one after the last line; an empty file gives an empty string.
	 */
	public String loadFile(final String fileName) throws IOException {
		final StringBuffer result = new StringBuffer();
		final String newline = System.getProperty("line.separator");
		final Scanner scanner = new Scanner(new FileInputStream(fileName), FileHelper.CHARSET_NAME);
		try {
			// Scanner swallows read errors instead of throwing, so a failing stream ends the loop
			// early rather than raising IOException.
			while (scanner.hasNextLine())
				result.append(scanner.nextLine() + newline);
		} finally {
			scanner.close();
		}
		return result.toString();
	}

	/**
	 * Load a file and splits the lines to a string array. The end of line character will return also the empty line.
	 *
	 * @param fileName
	 *            the file name
	 * @return the string[]
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public List<String> loadFileToArray(final String fileName) throws IOException {
		final List<String> splitedLines = new ArrayList<String>();
		final Scanner scanner = new Scanner(new FileInputStream(fileName), FileHelper.CHARSET_NAME);
		try {
			while (scanner.hasNextLine())
				splitedLines.add(scanner.nextLine());
			// The list is returned before the finally block closes the scanner; an empty file
			// yields an empty list, never null.
			return splitedLines;
		} finally {
			scanner.close();
		}
	}

	/**
	 * Load drive parameter from file. The list is sorted by alphabet. With there insert special driveParameters on top
	 * of the list.
	 *
	 * @param fileName
	 *            the file name
	 * @return the list
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public List<String> LoadDriveParameterFromFile(String fileName) throws IOException {
		final List<String> driveParameter = loadFileToArray(fileName);
		// Sorts the loaded list in place, so the caller receives the list after any reordering.
		DriveParameterUtils.sortParamterIfNeeded(fileName, driveParameter);
		return driveParameter;
	}

	/**
	 * Gets the absolute path from the given URL.
	 *
	 * @param url
	 *            the url
	 * @return the absolute path from url
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static String getAbsolutePathFromURL(final URL url) throws IOException {
		String absPath = null;
		// toFileURL may extract a bundle entry to a local cache so a real file path exists;
		// getPath keeps URL escaping such as %20.
		absPath = FileLocator.toFileURL(url).getPath();
		File file = new File(absPath);
		return file.getAbsolutePath();
	}

	/**
	 * Return the file path by given plug-in and file name.
	 *
	 * @param fileName
	 *            the file name
	 * @param plugin
	 *            the plug-in
	 * @return the plugin file path
	 * @throws URISyntaxException
	 *             is thrown if file path is wrong
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static String getPluginFilePath(final String fileName, final String plugin)
			throws URISyntaxException, IOException {
		String completePathName = "";
		final Bundle bundle = Platform.getBundle(plugin);
		// getEntry looks only in this bundle, not its fragments; a null bundle from an unknown
		// plug-in id throws NullPointerException here.
		final URL url = bundle.getEntry(fileName);
		if (url != null) {
			final String absPath = FileLocator.toFileURL(url).getPath();
			File file = new File(absPath);
			completePathName = file.getPath();
		} else {
			// A missing entry is reported as URISyntaxException carrying the file name as input.
			throw new URISyntaxException(fileName,
					"Error: Cannot locate file path" + fileName + " from plugin: " + plugin);
		}
		return completePathName;
	}

	/**
	 * Gets the file path by search additional in different fragments.
	 *
	 * @param fileName
	 *            the file name
	 * @param plugin
	 *            the plug-in
	 * @return the file path
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static String getFilePath(final String fileName, String plugin) throws IOException {
		final Bundle bundle = Platform.getBundle(plugin);
		// Unlike getPluginFilePath this searches fragments too; if nothing is found url is null
		// and toFileURL will fail.
		final URL url = FileLocator.find(bundle, new Path(fileName), Collections.EMPTY_MAP);
		final String completePathName = FileLocator.toFileURL(url).getPath();
		return completePathName;

	}

	/**
	 * Returns the temp directory, ending with a path separator.
	 *
	 * @return the temp directory
	 */
	public static String getTempDirectory() {
		String tmp = System.getProperty("java.io.tmpdir");
		// Temp paths under /var/folders/ are replaced by /tmp/, giving a short fixed location
		// instead.
		if (tmp.startsWith("/var/folders/")) {
			tmp = "/tmp/";
		}
		return ensureTrailingSeparator(tmp);
	}

	/**
	 * Ensures that a file path ends with a path delimiter.
	 * 
	 * @param path
	 *            file path to check
	 * @return file path ending with a path separator
	 */
	private static String ensureTrailingSeparator(String path) {
		// Appends the separator only once, so "/tmp/" stays "/tmp/" and "/tmp" becomes "/tmp/".
		if (!path.endsWith(File.separator))
			path += File.separator;
		return path;

	}

	/**
	 * Returns the file of the given entry in the given plug-in.
	 *
	 * @param path
	 *            the entry path inside the plug-in
	 * @param plugin
	 *            the plug-in
	 * @return the file
	 * @throws URISyntaxException
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static File getPluginFile(String path, String plugin) throws URISyntaxException, IOException {
		final Bundle bundle = Platform.getBundle(plugin);
		// No null check here: a missing entry leads to a failure inside toFileURL rather than the
		// URISyntaxException declared.
		final URL url = bundle.getEntry(path);
		String absPath = null;
		File file = null;
		absPath = FileLocator.toFileURL(url).getPath();
		file = new File(absPath);
		return file;
	}

	/**
	 *
	 * @param process
	 *            text to look for in the lines of the task list
	 *
	 * @return boolean: True if running
	 * @throws Exception
	 */
	public static boolean isProcessRunning(String process) throws Exception {

		// Runs the tasklist command from the system path; its output is read in the platform
		// default charset.
		Process p = Runtime.getRuntime().exec(TASKLIST_COMMAND);
		BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// Plain substring match on whole lines, so a name contained in another process name
				// also counts as running.
				if (line.contains(process)) {
					return true;
				}
			}

			return false;
		} finally {
			reader.close();
			p.getOutputStream().close();
			p.getErrorStream().close();
			p.destroy();
		}

	}

	/**
	 * Declared after use; legal because static constants are initialized before any method runs.
	 */
	private static final String TASKLIST_COMMAND = "tasklist";

	public static String getDefaultProjectsDirectory(String projectsDirectoryName) {
		String defaultProjectsDirectory = System.getProperty(USER_HOME_KEY) + File.separator + projectsDirectoryName
				+ File.separator;
		return defaultProjectsDirectory;
	}

}
