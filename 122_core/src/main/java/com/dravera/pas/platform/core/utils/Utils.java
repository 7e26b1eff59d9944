/*
 * Provides static helpers that the shown methods do not chain together, apart from the date and
 * adapter groups. Objects are turned into bytes and back with Java serialization, and deepCopy
 * does both steps in one round trip. Dates are formatted with a locale name that is read once from
 * the installation's config.ini or the osgi.nl property and then cached. The remaining helpers
 * start the weaving bundle when pasaspects.xml exists, compare lists while ignoring order, wrap
 * the Eclipse adapter manager, and delete directory trees either inline or on a separate thread.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCoreMessages;
import com.dravera.pas.platform.core.exception.PASException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

public class Utils {

	public static final String datePattern = "yyyy-MM-dd-HH:mm:ss.SSS";

	/**
	 * Any IOException from writing is logged and rethrown as PASException, and a failure while
	 * closing in the finally block is wrapped the same way.
	 */
	public static byte[] toBytes(final Object object) throws PASException {

		ObjectOutputStream out = null;
		try {

			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			out = new ObjectOutputStream(byteStream);
			out.writeObject(object);
			return byteStream.toByteArray();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			ConsoleLogger.logError(PlatformCoreMessages.OBJECT_TO_BYTE_CONVERSION_ERR, e);
			throw new PASException(PlatformCoreMessages.OBJECT_TO_BYTE_CONVERSION_ERR, e);
		} finally {
			try {
				out.close();
			} catch (IOException e1) {
				ExceptionLogger.logException(e1);
				ConsoleLogger.logError(PlatformCoreMessages.OBJECT_TO_BYTE_CONVERSION_ERR, e1);
				throw new PASException(PlatformCoreMessages.OBJECT_TO_BYTE_CONVERSION_ERR, e1);
			}
		}
	}

	public static Object toObject(final byte[] binaryData) throws PASException {

		ObjectInputStream ois = null;
		// Null or empty input yields the empty String rather than null, so toObject(new byte[0])
		// returns "" and callers must allow for a String result.
		if (binaryData == null || binaryData.length == 0) {
			return "";
		}
		try {
			// The ObjectInputStream constructor reads the stream header at once, so a truncated or
			// foreign byte array fails here with an IOException that becomes a PASException.
			ois = new ObjectInputStream(new ByteArrayInputStream(binaryData));
			Object o = ois.readObject();
			return o;

		}

		catch (IOException e) {
			ExceptionLogger.logException(e);
			ConsoleLogger.logError(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
			throw new PASException(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
		} catch (ClassNotFoundException e) {
			ExceptionLogger.logException(e);
			ConsoleLogger.logError(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
			throw new PASException(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
		} finally {
			// the stream is null if the header could not be read
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e1) {
					ExceptionLogger.logException(e1);
					ConsoleLogger.logError(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e1);
					throw new PASException(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e1);
				}
			}
		}

	}

	/**
	 * The whole object graph must be serializable, and the copy is made from what serialization
	 * writes, so transient fields come back with default values.
	 */
	public static Object deepCopy(final Object oldObject) throws PASException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);

			oos.writeObject(oldObject);
			// Flushing pushes buffered serialized data into bos before toByteArray, or the input
			// stream could see an incomplete stream.
			oos.flush();
			ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());

			ObjectInputStream ois = new ObjectInputStream(bin);
			Object newObject = ois.readObject();
			oos.close();
			ois.close();
			return newObject;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new PASException(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
		} catch (ClassNotFoundException e) {
			ExceptionLogger.logException(e);
			throw new PASException(PlatformCoreMessages.BYTE_TO_OBJECT_CONVERSION_ERR, e);
		}
	}

	/**
	 * Returns the given date formatted as String (yyyy-MM-dd-HH:mm:ss.SSS), or an empty String for null
	 * 
	 * @return String
	 */
	public static String formatDate(final Object datei) {

		String formattedDateStr = "";
		if (datei != null) {
			String localeName = getCurrentLocale();
			// A null locale name falls back to the JVM default, and otherwise the cached name is
			// passed as the language of a new Locale.
			DateFormat dateFormat = new SimpleDateFormat(datePattern, localeName != null ? new Locale(localeName) : Locale.getDefault());
			formattedDateStr = dateFormat.format(datei);
		}
		return formattedDateStr;
	}

	/**
	 * Null means not yet looked up, but a null result from getLocale is not kept, so the lookup
	 * runs again on each call in that case.
	 */
	private static String currentLocale = null;

	public static String getCurrentLocale() {
		if (currentLocale == null)
			currentLocale = getLocale();

		return currentLocale;

	}

	/**
	 * Reads the osgi.nl entry from the configuration/config.ini of the installation, falling back to the osgi.nl system property.
	 */
	private static String getLocale() {
		Location configArea = Platform.getInstallLocation();
		if (configArea != null) {

			URL location = null;
			try {
				// The path is built by plain concatenation, so with an install URL ending in "/"
				// the file is "configuration/config.ini" under the install folder.
				location = new URL(configArea.getURL().toExternalForm() + "configuration" + File.separator + "config.ini");
			} catch (MalformedURLException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			String fileName = location.getFile();

			BufferedReader fileReader = null;
			boolean localeExists = false;
			String oneLineFromFile = null;
			try {
				File pasIni = new File(fileName);
				if (pasIni.exists()) {
					fileReader = new BufferedReader(new FileReader(fileName));
					while ((oneLineFromFile = fileReader.readLine()) != null) {

						// Only the first line containing the key is kept, and the loop leaves
						// oneLineFromFile null if none matches, which is why the flag is tracked
						// separately.
						if (oneLineFromFile.contains("osgi.nl=")) {
							localeExists = true;
							break;
						}

					}

				} else {
					return System.getProperty("osgi.nl");
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			} finally {
				if (fileReader != null) {
					try {
						fileReader.close();
					} catch (IOException e) {
						ExceptionLogger.logException(e);
						throw new RuntimeException(e);
					}
				}
			}

			if (localeExists && oneLineFromFile.contains("osgi.nl=")) {
				// Everything after the first eight characters is returned, so the line
				// "osgi.nl=de_DE" gives "de_DE".
				return (oneLineFromFile.substring("osgi.nl=".length()));
			} else {
				// The osgi.nl system property may be null, in which case formatDate uses the
				// default locale.
				return System.getProperty("osgi.nl");
			}

		} else {
			return System.getProperty("osgi.nl");
		}
	}

	public static final String CONFIG_FILE = "pasaspects.xml";

	/**
	 * Utility method for starting Aspect-J weaving in an OSGi environment. <br>
	 * Starts the com.dravera.pas.platform.aspectj bundle if <code>pasaspects.xml</code> is available.
	 */
	public static void startWeaving() {
		// check if the config file exists and then only start the
		// aspectj bundle. Dont terminate the platform after this.
		File configFile = getConfigFile();
		// Nothing is started when the file is absent, and a missing bundle fails loudly instead of
		// silently skipping weaving.
		if (configFile.exists()) {
			Bundle bundle = Platform.getBundle("com.dravera.pas.platform.aspectj");
			if (bundle == null)
				throw new RuntimeException("com.dravera.pas.platform.aspectj is not resolved. Make sure its in your target workspace");
			try {
				bundle.start();
			} catch (BundleException e) {
				// A BundleException from start is passed to ExceptionLogger.rethrow, so its
				// handling is left entirely to that helper.
				ExceptionLogger.rethrow(e);
			}
		}
	}

	private static File getConfigFile() {
		// pasaspects.xml is looked for directly inside the installation folder, not under
		// configuration.
		String eclipseInstallPath = (new File(Platform.getInstallLocation().getURL().getFile())).getAbsolutePath();

		File configFile = new File(eclipseInstallPath + File.separator + CONFIG_FILE);
		return configFile;
	}

	/**
	 * Compare two lists for equality.<br>
	 * Not dimensionally aware, NOT for recursive querying.<br>
	 * However, you can treat it as a 'Set'.<br>
	 * Returns true if these lists are with same content, but not necessarily in the same order.
	 * 
	 * @param list1
	 * @param list2
	 * @return
	 */
	public static boolean equalsLists(final List list1, final List list2) {
		// Null and an empty list count as equal, so (null, []) returns true, while (null, [a])
		// returns false at the later check.
		if (list1 == null && list2 == null)
			return true;

		if (list1 == null && list2 != null && list2.size() == 0)
			return true;

		if (list1 != null && list1.size() == 0 && list2 == null)
			return true;

		if (list1 == null && list2 != null)
			return false;

		if (list1 != null && list2 == null)
			return false;

		// After the sizes match, each element of either list only needs one equal partner in the
		// other, so duplicate counts are not compared: [a, a, b] against [a, b, b] returns true.
		int size = list2.size();
		if (list1.size() != size)
			return false;

		for (Object o1 : list1) {
			boolean found = false;
			for (Object o2 : list2) {
				if (o1.equals(o2)) {
					found = true;
				}
			}
			if (!found)
				return false;
		}

		for (Object o1 : list2) {
			boolean found = false;
			for (Object o2 : list1) {
				if (o1.equals(o2)) {
					found = true;
				}
			}
			if (!found)
				return false;
		}

		return true;

	}

	public static boolean adaptableTo(final Object obj, final Class clz) {
		if (obj == null || clz == null)
			return false;
		// True only when the adapter manager returns a non-null adapter for the object and the
		// class.
		Object returnObject = Platform.getAdapterManager().getAdapter(obj, clz);
		if (returnObject != null)
			return true;
		return false;
	}

	public static <T> T adapt(final Object o, final Class<T> clz) {
		return (T) Platform.getAdapterManager().getAdapter(o, clz);
	}

	public static <T> T adaptWithAssertion(final Object o, final Class<T> clz) {
		T adapter = (T) Platform.getAdapterManager().getAdapter(o, clz);
		// Assert.isNotNull throws an AssertionFailedException when no adapter exists, so this
		// variant never returns null.
		Assert.isNotNull(adapter);
		return adapter;
	}

	public static boolean adaptableTo(final Object o, final String className) {
		Class<?> clz;
		try {
			// Class.forName resolves the name with the class loader of Utils, and an unknown name
			// is logged and treated as not adaptable.
			clz = Class.forName(className);
			return adaptableTo(o, clz);

		} catch (ClassNotFoundException e) {
			ExceptionLogger.logException(e);
			return false;
		}

	}

	public static <T> T adapt(final Object o, final String className) {
		Class<?> clz;
		try {
			clz = Class.forName(className);
			return (T) Platform.getAdapterManager().getAdapter(o, clz);
		} catch (ClassNotFoundException e) {
			ExceptionLogger.logException(e);
			return null;
		}

	}

	public static boolean removeDirectory(final String sFilePath) {
		File oFile = new File(sFilePath);
		if (oFile.isDirectory()) {
			File[] aFiles = oFile.listFiles();
			// Children are deleted first because File.delete fails on a directory that is not
			// empty, and their individual results are ignored.
			for (File oFileCur : aFiles) {
				removeDirectory(oFileCur.getAbsolutePath());
			}
		}
		// The result reflects only the deletion of the given path itself, so it is false if any
		// child could not be removed.
		return oFile.delete();

	}

	public static void removeDirectoryNonGUIThread(final String sFilePath) {
		// To avoid any performance issues causing by directory clean up
		// Launch another thread and clean up the directory.
		File baseDirToDelete = new File(sFilePath);
		// Existence is checked on the caller's thread, but the deletion runs on a new thread, and
		// the method returns at once without reporting success.
		if (baseDirToDelete.exists()) {
			Thread deleteDirectoryThread = new Thread() {
				@Override
				public void run() {
					Utils.removeDirectory(new File(sFilePath).getPath());
				}
			};
			deleteDirectoryThread.start();
		}
	}
}
