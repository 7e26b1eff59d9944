/*
 * Reports a file whose computed checksum differs from the one stored for it, keeping both values
 * and the file's URI so callers can read them without parsing the message.
 */
package com.dravera.pas.platform.logic.migration;

import org.eclipse.emf.common.util.URI;

/**
 * A file of a project to migrate does not match the checksum stored for it.
 */
public class MigrationLoadCRCException extends MigrationException {

	private static final long serialVersionUID = 1L;

	private final String _computedCRC;
	private final String _storedCRC;
	private final URI _resourceURI;

	public MigrationLoadCRCException(String computedCRC, String storedCRC, URI resourceURI) {
		// The message names the file and both checksums, and is marked as not meant for the user.
		super("The checksum of " + resourceURI + " is " + computedCRC + " but " + storedCRC //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ " is stored", false); //$NON-NLS-1$
		_computedCRC = computedCRC;
		_storedCRC = storedCRC;
		_resourceURI = resourceURI;
	}

	public String getComputedCRC() {
		return _computedCRC;
	}

	public String getStoredCRC() {
		return _storedCRC;
	}

	public URI getResourceURI() {
		return _resourceURI;
	}
}
