package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.exception.PASException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Wraps a metadata file whose first line holds a checksum of its properties, checked on load and
 * rewritten on store.
 */
public class PasMetadata {

	
	private PasProperties _properties;
	private IFile _metadataFile;

	/**
	 * Constructor. 
	 * @param file - The associated PAS Metadata file.
	 * @param createMetaFile - Boolean determining whether to create the metadata file or to simply open.
	 * @throws PASCRCException - Exception when crcs don't match (indicates modification in file).
	 */
	public PasMetadata(IFile file, boolean createMetaFile) throws PASCRCException {
		this._metadataFile = file;
		initialize(createMetaFile);
	}

	/**
	 * Creates the metadata file, or loads it and verifies its CRC check sum
	 * 
	 * @param createMetaFile - Boolean determining whether to create the metadata file or to simply open.
	 * @throws PASCRCException - Thrown when the crc's don't match
	 */
	private void initialize(boolean createMetaFile) throws PASCRCException {
		// The differing defaults make a missing read fail the comparison instead of matching.
		String storedCRC = "";
		String computedCRC = "-";
		try {
			if (createMetaFile) {
				_properties = new PasProperties();
				createMetadataFile();
				// A freshly created file is empty and has no checksum, so verification is skipped.
				return;
			} else {
				loadProperties();
				storedCRC = getMetadataStoredCRC();
				computedCRC = _properties.generateMD5Checksum();
			}
		} catch (IOException e) {
			throw new PASCRCException(e.getMessage(), e);
		}
		// Compare the saved crcs - If they do not match -> throw exception
		if (!storedCRC.equals(computedCRC)) {
			String msg = "Crc for " + _metadataFile.getFullPath() + " is not as expected.";
			throw new PASCRCException(msg);
		}
	}

	/**
	 * Creates the PAS metadata file
	 * @throws IOException - Exception when unable to create Pas metadata file
	 */
	private void createMetadataFile() throws IOException {
		try {
			// false means creation fails if the workspace is out of sync with the file system.
			_metadataFile.create(new ByteArrayInputStream(new byte[0]), false, null);
		} catch (CoreException e) {
			throw new IOException("Can't create PAS metadata file: " + _metadataFile.getRawLocation(), e);
		}
	}


	/**
	 * Pull the CRC check sum from the pas metadata file
	 * @return - The CRC value (String with removal of first character)
	 * @throws IOException - Exception thrown when file could not be found or read.
	 */
	private String getMetadataStoredCRC() throws IOException {
		String crc="";
		try (BufferedReader bufferedFileReader = new BufferedReader(
				new InputStreamReader(_metadataFile.getContents(true)))) {
			// Drops the first character of the first line, which precedes the checksum text; an
			// empty file gives a null line and ends up as an IOException.
			crc = bufferedFileReader.readLine().substring(1);
		} catch (Exception e) {
			throw new IOException("Unable to read PAS metadata file's CRC: " + _metadataFile.getRawLocation(), e);
		}
		return crc;
	}

	/**
	 * Load the Properties of the PasMetaDatafile
	 * @throws IOException - Exception thrown when file could not be found
	 */
	private void loadProperties() throws IOException {
		try (InputStream inputStream = _metadataFile.getContents(true)) {
			_properties = new PasProperties();
			_properties.load(inputStream);
		} catch (Exception e) {
			throw new IOException("Can't read PAS metadata file: " + _metadataFile.getRawLocation(), e);
		}
	}

	/**
	 * The Properties of the Passed PasMetaData.
	 * @return Properties of the Pas Meta Data File
	 */
	public PasProperties getProperties() {
		return _properties;
	}

	/**
	 * Saves the state of the PasMetaData File.
	 * @return Boolean to indicate success/failure of file save.
	 * @throws PASException - When the PAS Metadata File can not be found/not modifiable, or writable.
	 */
	public boolean store() throws PASException {
		try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
			// The checksum is computed from the properties before writing and stored as the header
			// comment, which getMetadataStoredCRC reads back.
			String metadataCrc = _properties.generateMD5Checksum();

			_properties.store(byteArrayOutputStream, metadataCrc);
			byte[] byteArray = byteArrayOutputStream.toByteArray();

			try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray)) {
				// FORCE writes even when the workspace copy is out of sync with the file on disk.
				_metadataFile.setContents(byteArrayInputStream, IResource.FORCE, null);
			}
		} catch (IOException | SecurityException | CoreException e) {
			throw new PASException("Can't write to PAS metadata file: " + _metadataFile.getRawLocation(), e);
		}
		return true;
	}

}
