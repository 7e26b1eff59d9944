/*
 * Finds the runtime install directory, asks the running runtime for named properties through the
 * system-messages service (id 666), reads text files and loads the tool-adapter native library. A
 * property request initialises the runtime through AdminClient, sends the request with a listener
 * and then blocks on a latch for up to 30 seconds. The listener stores the value in a one-element
 * array and counts the latch down. The runtime directory and a libraries-loaded flag are kept in
 * static fields, so later calls reuse them.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

public class RuntimeUtils {

	// ************************************************************************
	private static final String PILZ_DIR_ENV_VARIABLE_NAME = "PILZ_RT_DIR";

	/**
	 * Uses a literal backslash, unlike the File.separator joins elsewhere in this class.
	 */
	private static final String LIB_DIR = "bin\\Debug\\ST";
	private static final String BIN_DIR = "bin";
	private static final String CFG_DIR = "cfg";

	private static final String DEVICE_ID_FILE = "device_id.txt";
	private static final String PAS_CONNECTION_FILE = "PASConnection.properties";
	private static final String LOADLIBRARIES_PROP = "loadLibraries";
	private static final String TOOLADAPTER_NAME = "X_SFW_ToolAdapter.dll";

	/**
	 * Set only after System.load returns, so a load that fails is attempted again on the next
	 * call.
	 */
	private static boolean libsLoaded = false;

	private static final String SEP = File.separator;

	// ********************************************
	// cached runtime directory, read once from the preferences
	private static String PILZ_RT_DIR = null;

	// ********************************************
	private static Logger logger = null;

	private static Logger getLogger()
	{
		if (null == logger)
		{
			logger = PlatformCorePlugin.getLogger(RuntimeUtils.class);
		}		
		return logger;
	}

	// ************************************************************************
	/**
	 * Get the path to the directory that contains the runtime
	 * 
	 * @return A string containing the runtime path
	 */
	public static String getPilzRtDir() throws RuntimeException {

		// Cached only when the preference yields a value; a null result is not stored, so every
		// call reads the preference again and throws again.
		if (null == PILZ_RT_DIR) {
			PILZ_RT_DIR = Preferences.pilzRtDir();
			
			if (null == PILZ_RT_DIR) {

				String msg = "Cannot read " + PILZ_DIR_ENV_VARIABLE_NAME
						+ " from plugin_customisation.ini. A runtime exception will be thrown";
				getLogger().error(msg);
				throw new RuntimeException(msg);
			}
		}
		return PILZ_RT_DIR;
	}

	// ************************************************************************
	/**
	 * Get the name of the local device, either from the runtime or from the
	 * COMPUTERNAME environment variable
	 * 
	 * @return The local device name
	 */
	public static String getLocalDeviceName() throws RuntimeException {
		String value = "";

		// ask the runtime unless the preference says to use the environment
		if (((Platform.getPreferencesService() != null && !Preferences
				.useEnvForlocalDeviceName()))) {
			value = RuntimeUtils.getRuntimeProperty(RuntimeProperty.Name);
		} else {
			// use environment variable
			value = System.getenv("COMPUTERNAME");
		}
		return value;
	}

	public static String getRuntimeProperty(RuntimeProperty rd) {
		// Each attempt re-runs runtime initialisation and waits up to 30 seconds, so two failures
		// can take about a minute before the exception.
		String value = getRuntimePropertyOrNull(rd);

		// if we failed the first time, recall runtime init and try again
		if (value == null) {

			value = getRuntimePropertyOrNull(rd);

		}

		// A second null result becomes an exception that names the property.
		if (value == null) {
			throw new RuntimeException(
					"Failed to get value from runtime for " + rd.getProperty());
		}

		return value;
	}

	public static String getRuntimePropertyOrNull(RuntimeProperty rd) {

		// The result of runtimeInit is not checked; the request is sent either way.
		AdminClient.runtimeInit();

		// Any event counts the latch down, including one with an unknown id, so the wait ends and
		// the array still holds null.
		final CountDownLatch eventRecievedLatch = new CountDownLatch(1);

		// A one-element array lets the anonymous listener write a result that this method can
		// read.
		final String[] pDeviceProperty = new String[1];

		// 666 is the system messages service
		IService systemMessagesService = ServiceProvider.getInstance()
				.getService(666);

		JSONObjectEx sspDeviceProperty = new JSONObjectEx().put(
				"para_request_propertyName", rd.getProperty());

		// A reply id of 0 only means the request was accepted; the value arrives later through the
		// listener.
		IMessage returnValue = systemMessagesService.send(new Message(
				1, sspDeviceProperty),

		new IListener() {
			@Override
			public void receive(IMessage message) {
				switch (message.getID()) {
				case 1: {
					JSONObjectEx parameters = new JSONObjectEx(
							message.getContents());
					pDeviceProperty[0] = parameters
							.getString("para_resp_propertyValue");
					break;
				}
				default:
					getLogger()
							.error(
									"Recieved an unknown event from local runtime SystemMessages service "
											+ message);
					break;
				}
				eventRecievedLatch.countDown();
			}
		});

		if (returnValue.getID() == 0) {
			boolean succeeded = false;
			// wait for event
			try {
				// await returns false on timeout, and succeeded stays false if the wait is
				// interrupted.
				succeeded = eventRecievedLatch.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
			}
			if (!succeeded) {

				getLogger()
						.error(
								"Timeout or failure while trying to get local device name: requestId = "
										+ returnValue.getRequestID());
			}
		} else {
			getLogger()
					.error(
							"Call to local runtime failed while trying to get local device name");
		}
		systemMessagesService.release();
		// Null when the request was rejected, the wait timed out or the event had an unexpected
		// id.
		return pDeviceProperty[0];
	}

	// ************************************************************************
	/**
	 * Read the text contents of the specified file.
	 * 
	 * @param filename
	 *            The file to load
	 * @return The file contents stored in a string
	 * @throws IOException
	 */
	public static String readFile(String filename) throws IOException {

		FileInputStream in = null;
		String s = "";

		try {
			File file = new File(filename);
			// An empty or missing file has length 0, so the method returns "" without opening a
			// stream.
			int size = (int) file.length();
			if (size > 0) {
				byte[] buffer = new byte[size];
				in = new FileInputStream(file);
				in.read(buffer, 0, size);
				// ISO8859_1 maps each byte to exactly one char, so the string has size chars.
				s = new String(buffer, 0, buffer.length, "ISO8859_1");
				in.close();
			}

		} finally {
			// Closes the stream here when reading throws before the close in the try block.
			if (null != in) {
				try {
					in.close();
				} catch (IOException ignore) {
					ExceptionLogger.logException(ignore);
				}
			}
		}
		return s;
	}

	/**
	 * Load the runtime libraries into memory
	 */
	public static void loadRuntimeLibraries() {
		if (libsLoaded == false) {
			String libPath = getFullToolAdapterPath();

			System.out.println("Loading library: " + libPath);
			// System.load needs an absolute path; if it throws, libsLoaded stays false.
			System.load(libPath);
			libsLoaded = true;
		}
	}

	public static String getFullToolAdapterPath() {

		// When rtDir/cfg/PASConnection.properties exists, its loadLibraries entry chooses the
		// library; otherwise the fixed tool-adapter path is used.
		String filename = getPilzRtDir() + SEP + CFG_DIR + SEP
				+ PAS_CONNECTION_FILE;
		File file = new File(filename);

		String libsToLoad = null;

		if (file.exists()) {
			// take the library path from the PASConnection.properties file
			Properties props = new Properties();
			InputStream is = null;
			try {
				// read the properties contents from the file
				is = new FileInputStream(file);
				props.load(is);

			} catch (Exception e) {
				ExceptionLogger.logException(e);
				// Any failure to open or parse the file becomes a RuntimeException that names the
				// file.
				throw new RuntimeException(
						"Failed to read properties from " + filename);
			}

			String libsString = props.getProperty(LOADLIBRARIES_PROP);

			if (libsString == null) {
				throw new RuntimeException("No " + LOADLIBRARIES_PROP
						+ " property specified in " + filename);
			}

			// The value is appended straight after "bin" with no separator, so it must begin with
			// one: for example, a runtime directory of C:\rt with loadLibraries set to /x/y.dll
			// gives C:\rt\bin\x\y.dll.
			libsString = libsString.replace('/', '\\');
			libsToLoad = getPilzRtDir() + SEP + BIN_DIR + libsString;
		} else {
			// Without the properties file the path is rtDir\bin\Debug\ST\X_SFW_ToolAdapter.dll.
			libsToLoad = getPilzRtDir() + SEP + LIB_DIR + SEP
					+ TOOLADAPTER_NAME;
		}

		return libsToLoad;
	}

	/**
	 * Only loads the native library; it can be run on its own to test the library path.
	 */
	public static void main(String[] args) {

		loadRuntimeLibraries();

	}

}
