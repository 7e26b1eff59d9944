/*
 * Formats the outcome of a read of naming data for display, using the status held by the base
 * class and the device project root directory.
 */
package com.dravera.pas.platform.online.indirectReadNamingData;

import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;

public class IndirectReadNamingDataResponse extends IndirectDownloadResponse {

	private final static String READNAMINGERROR = "Read Naming Data: "
			+ System.getProperty("line.separator") + "To folder: " + "%s"
			+ System.getProperty("line.separator") + "With error: " + "%s";

	private final static String READNAMINGOK = "Read Naming Data:"
			+ Response.SERVICE_OK;

	public IndirectReadNamingDataResponse(String deviceProjectRootDirectory) {
		super(deviceProjectRootDirectory);
	}

	@Override
	public String getMessage() {
		// Any status other than SERVICE_OK, including failures set by the message call, produces
		// the error text. That text is filled with the root folder and the message of the detailed
		// status.
		if (Response.SERVICE_OK.equals(response())) {
			return READNAMINGOK;
		} else {
			return String.format(READNAMINGERROR, _deviceProjectRootDirectory,
					detailedResponse().getMessage());
		}
	}
}
