package com.dravera.pas.motion.common.application;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.equinox.app.IApplicationContext;

/**
 * Reads the application.args entry from the Equinox context arguments.
 */
public class ApplicationArgumentHandler {
	private static final String APPLICATION_ARGS = "application.args";

	/**
	 * Get the filename of a file that must be opened.    
	 * 
	 * @param context
	 * @return a filename or null (FileName can bit valid or not.)
	 */
	protected static String getFileNameFromContext(IApplicationContext context) {
			// Returns the first argument that names an existing file, or null when none does.
			String fileToOpen = null;

			final String[] appArgs = getApplicationArgsFromContext(context);
			// appArgs is null when the context has no application.args entry, and then this loop
			// throws a NullPointerException.
			for (int i = 0; i < appArgs.length; i++) {

				MotionLogger.logInfo("#### Arg: " + i + ": " + appArgs[i], "com.dravera.pas.motion.common.application");
				if (fileExists(appArgs[i])) {
					MotionLogger.logInfo("#### File exists, we should open: " + i + ": " + appArgs[i], "com.dravera.pas.motion.common.application");
					fileToOpen = appArgs[i];
					break;
				}
			}
			return fileToOpen;
	}

	/**
	 * Retrieve application args from eclipse context.
	 * 
	 * @param context
	 *            IApplicationContext from eclipse
	 * @return String array with arguments or null
	 */
	protected static String[] getApplicationArgsFromContext(IApplicationContext context) {
		// This stays null when no application.args key is present.
		String[] appArgs = null;
		@SuppressWarnings("unchecked")
		final Map<String, Object> programArguments = context.getArguments();

		final Set<?> argumentSet = programArguments.entrySet();
		final Iterator<?> argumentIterator = argumentSet.iterator();

		while (argumentIterator.hasNext()) {
			final Object object = argumentIterator.next();
			if (!(object instanceof Entry<?, ?>)) {
				continue;
			}

			@SuppressWarnings("unchecked")
			final Entry<String, Object> argumentsMap = (Entry<String, Object>) object;
			MotionLogger.logInfo("#### Searching for args in KEY: " + argumentsMap.getKey(), "com.dravera.pas.motion.common.application");
			if (argumentsMap.getKey().equals(APPLICATION_ARGS)) {
				// The cast assumes the value stored under application.args is a String array.
				appArgs = (String[]) argumentsMap.getValue();
				break;
			}
		}
		return appArgs;
	}
	
	/**
	 * Returns a flag indicating if the specified file already exists.
	 * 
	 * @param filePath
	 *            the file path
	 * 
	 * @return <code>true</code> if the file exists and <code>false</code> if
	 *         not
	 */
	private static boolean fileExists(String filePath) {
		boolean fileExists = false;
		// Only arguments containing a dot are looked up on disk, so command-line flags without one
		// are never treated as files.
		if (filePath.contains(".")) {
			File file = new File(filePath);
			fileExists = file.exists();
		}
		return fileExists;
	}

}
