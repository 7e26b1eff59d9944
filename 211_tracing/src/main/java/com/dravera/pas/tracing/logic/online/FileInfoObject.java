/*
 * An immutable entry of a device folder listing, built from the service's answer; the controller
 * compares its type with TYPE_FILE to keep only files as trace logs.
 */
package com.dravera.pas.tracing.logic.online;

/**
 * An entry of a folder of a device's trace folder: its name, type ("0" file, "1" folder) and
 * attributes.
 */
public class FileInfoObject {

	/**
	 * Types are compared as strings, so any other value counts as neither file nor folder.
	 */
	public static final String TYPE_FILE = "0"; //$NON-NLS-1$

	public static final String TYPE_FOLDER = "1"; //$NON-NLS-1$

	private final String _fileName;

	private final String _fileType;

	private final String _fileAttr;

	public FileInfoObject(final String fileName, final String fileType, final String fileAttr) {
		_fileName = fileName;
		_fileType = fileType;
		_fileAttr = fileAttr;
	}

	public String getFileName() {
		return _fileName;
	}

	public String getFileType() {
		return _fileType;
	}

	public String getFileAttr() {
		return _fileAttr;
	}
}
