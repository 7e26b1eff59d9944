/*
 * Fixed strings for the Profinet runtime builder: the config document's internal ID and the
 * element type names whose byte sizes it adds up.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal;

public final class ProfinetRuntimeConstants {

	// Internal document ID
	public static final String CONFIG_DOCUMENT_ID = "ssp.platform.sw_domain::rio.pnd.config";
	/**
	 * Eight BOOL elements share one byte, rounded up; BYTE, WORD and DWORD count 1, 2 and 4 bytes.
	 */
	public static final String TYPE_BOOL = "BOOL";
	public static final String TYPE_BYTE = "BYTE";
	public static final String TYPE_WORD = "WORD";
	public static final String TYPE_DWORD = "DWORD";

}
