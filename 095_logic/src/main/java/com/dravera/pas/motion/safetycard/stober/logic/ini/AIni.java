/*
 * Wraps one INI file, read as UTF-8 and loaded at construction, offering reads by section and
 * option plus section creation, removal and property writes. Writes change the in-memory Wini
 * first and then store it back to the same file, and any IOException is logged and rethrown
 * unchecked.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.ini4j.Profile;
import org.ini4j.Wini;

public abstract class AIni {
	protected final String _fileName;
	protected final File _file;
	protected final Path _path;
	protected final Wini _ini;

	/**
	 * Loading happens here, so a missing or unreadable file fails construction with a
	 * RuntimeException wrapping the IOException.
	 */
	public AIni(final String fileName) {
		try {
			_fileName = fileName;
			_path = Paths.get(fileName);
			_file = _path.toFile();

			_ini = new Wini(_file);
			_ini.getConfig().setFileEncoding(StandardCharsets.UTF_8);
			_ini.load();
		} catch (final IOException e) {
			MotionLogger.logError(e);
			throw new RuntimeException(e);
		}
	}

	public Path getParentDirectoryPath() {
		return _path.getParent();
	}

	public String get(final String sectionName, final String optionName) {
		return _ini.get(sectionName, optionName);
	}

	public String getFileName() {
		return _fileName;
	}

	public File getFile() {
		return _file;
	}

	public Path getPath() {
		return _path;
	}

	public Wini getIni() {
		return _ini;
	}

	/**
	 * A newly added section exists only in memory until store runs, as writeProperty does.
	 */
	public Profile.Section getOrCreateSection(final String sectionName) {
		Profile.Section section = _ini.get(sectionName);
		if (section == null) {
			section = _ini.add(sectionName);
		}
		return section;
	}

	/**
	 * Writes the file only when the section existed, so removing an absent section leaves the file
	 * untouched.
	 */
	public void removeSection(final String sectionName) {
		final Profile.Section section = _ini.get(sectionName);
		if (section != null) {
			_ini.remove(sectionName);
			store();
		}
	}

	public void writeProperty(final String sectionName, final String property, final String value) {
		final Profile.Section section = getOrCreateSection(sectionName);
		section.put(property, value);
		store();
	}

	protected void store() {
		try {
			_ini.store();
		} catch (final IOException ex) {
			MotionLogger.logError(ex);
			throw new RuntimeException(ex);
		}
	}
}
