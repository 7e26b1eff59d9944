/*
 * Keeps one binary-document entry per device name, in insertion order, and persists the entries as
 * numbered keys in a properties file in the owning project's bin folder. The file is read lazily
 * on the first lookup, and only if nothing was added or cleared before. This means entries from a
 * build replace what the file held, and they reach a later session only once they are saved.
 */
package com.dravera.pas.platform.logic.ddl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The binary documents that the last build of a project made for its local devices (the device
 * the tool runs on and PC devices acting as OPC master). The build adds them and saves them into
 * the project's bin folder; a download reads them back.
 */
public class DdlManager {

	public static final String DDL_DETAILS_FILE = "ddl.properties"; //$NON-NLS-1$

	/**
	 * These suffixes follow an entry's index. For example, the second entry is stored as 1.name,
	 * 1.ip, 1.doc and 1.location.
	 */
	private static final String KEY_NAME = ".name"; //$NON-NLS-1$
	private static final String KEY_IP = ".ip"; //$NON-NLS-1$
	private static final String KEY_DOC = ".doc"; //$NON-NLS-1$
	private static final String KEY_LOCATION = ".location"; //$NON-NLS-1$

	private static final class Entry {
		private final String _deviceName;
		private final String _ipAddress;
		private final DdlDetails _details;

		private Entry(String deviceName, String ipAddress, DdlDetails details) {
			_deviceName = deviceName;
			_ipAddress = ipAddress;
			_details = details;
		}
	}

	/**
	 * Keyed by device name, so adding the same device again replaces its entry but keeps its first
	 * position.
	 */
	private final Map<String, Entry> _entries = new LinkedHashMap<String, Entry>();
	/**
	 * Set by any add or clear as well as by loading, so the file is never read over entries
	 * already in memory.
	 */
	private boolean _loaded = false;

	public synchronized void addDdlDetails(String deviceName, String ipAddress, DdlDetails details) {
		_entries.put(deviceName, new Entry(deviceName, ipAddress, details));
		_loaded = true;
	}

	public synchronized void clearAllDdlDetails() {
		_entries.clear();
		_loaded = true;
	}

	/**
	 * @return the document of the first local device of the last build, or null if it made none
	 */
	public synchronized DdlDetails getDdlForLocalRuntime() {
		if (!_loaded) {
			loadDdlDetailsFromFile();
		}
		for (Entry entry : _entries.values()) {
			return entry._details;
		}
		return null;
	}

	/**
	 * Writes the documents into the bin folder of the project that owns this manager.
	 */
	public synchronized void saveDdlDetailsToFile() {
		File file = getDetailsFile();
		if (file == null) {
			return;
		}
		Properties props = new Properties();
		// Indices restart at 0 on every save and have no gaps, which the loader needs because it
		// stops at the first missing name.
		int i = 0;
		for (Entry entry : _entries.values()) {
			String prefix = Integer.toString(i++);
			props.setProperty(prefix + KEY_NAME, entry._deviceName);
			// Properties cannot hold null values, so a missing address or folder is left out and
			// reads back as null.
			if (entry._ipAddress != null) {
				props.setProperty(prefix + KEY_IP, entry._ipAddress);
			}
			props.setProperty(prefix + KEY_DOC, entry._details.getDdlDocName());
			if (entry._details.getOutputLocation() != null) {
				props.setProperty(prefix + KEY_LOCATION, entry._details.getOutputLocation());
			}
		}
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			props.store(out, "Document distribution list details"); //$NON-NLS-1$
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	private void loadDdlDetailsFromFile() {
		// Set first so that a missing or unreadable file is not retried on every lookup.
		_loaded = true;
		File file = getDetailsFile();
		if (file == null || !file.isFile()) {
			return;
		}
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			props.load(in);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			return;
		}
		// For example, with keys 0.name and 2.name, only entry 0 is loaded.
		for (int i = 0; props.getProperty(i + KEY_NAME) != null; i++) {
			String prefix = Integer.toString(i);
			DdlDetails details = new DdlDetails(props.getProperty(prefix + KEY_DOC),
					props.getProperty(prefix + KEY_LOCATION));
			_entries.put(props.getProperty(prefix + KEY_NAME), new Entry(props.getProperty(prefix + KEY_NAME),
					props.getProperty(prefix + KEY_IP), details));
		}
	}

	private File getDetailsFile() {
		// The owner is found by identity. If no project returns this manager, there is no file, so
		// saving does nothing and loading finds nothing.
		for (IPasProject project : PlatformLogicPlugin.getProjectManager().getProjects(false)) {
			if (project.getProjectDdlManager() == this) {
				return new File(project.getProjectDirectory() + File.separator + IPasProject.DIR_BIN,
						DDL_DETAILS_FILE);
			}
		}
		return null;
	}
}
