/*
 * Formats the outcome of a write of naming data, using the status held by the base class and the
 * device project root directory.
 */
package com.dravera.pas.platform.online.indirectWriteNamingData;

import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;

public class IndirectWriteNamingDataResponse extends IndirectDownloadResponse {

	private final static String WRITENAMINGERROR = "Write Naming Data failed: "
			+ System.getProperty("line.separator") + "To folder: " + "%s"
			+ System.getProperty("line.separator") + "With error: " + "%s";

	private final static String WRITENAMINGOK = "Write Naming Data:"
			+ Response.SERVICE_OK;

	public IndirectWriteNamingDataResponse(String deviceProjectRootDirectory) {
		super(deviceProjectRootDirectory);
	}

	@Override
	public String getMessage() {
		// SERVICE_OK gives a fixed text. Any other status gives the failure text, filled with the
		// root folder and the detailed status message.
		if (Response.SERVICE_OK.equals(response())) {
			return WRITENAMINGOK;
		} else {
			return String.format(WRITENAMINGERROR, _deviceProjectRootDirectory,
					detailedResponse().getMessage());
		}
	}
}
