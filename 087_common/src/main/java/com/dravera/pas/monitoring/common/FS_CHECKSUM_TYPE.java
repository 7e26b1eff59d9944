package com.dravera.pas.monitoring.common;

/**
 * Types of FS project checksums.
 */
public enum FS_CHECKSUM_TYPE {

	/**
	 * Each constant maps to its own checksum node name and device checksum pattern in
	 * AbstractGNSBuilder.
	 */
	FS_PROJECT_CHECKSUM,

	FS_PROJECT_CHECKSUM_APP_PARAMETERS,

	FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS;

}
