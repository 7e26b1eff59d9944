/*
 * Holds an export validation result as a message, with the shared STATUS_OK instance marking
 * success.
 */
package com.dravera.pas.librarymanagement.exporter;

public class POUExportValidationStatus
{
	private final String statusMessage;
	private static final String ALL_OK = "Everything's just peachy";
	public static final POUExportValidationStatus STATUS_OK = new POUExportValidationStatus(ALL_OK);

	public POUExportValidationStatus(String msg)
	{
		statusMessage = msg;
	}

	public boolean isOK()
	{
		// Compares references, not contents, so only a status holding the private ALL_OK object
		// counts as OK.
		if (statusMessage == ALL_OK)
		{
			return true;
		}
		return false;
	}

	public String getErrorMessage()
	{
		return statusMessage;
	}

}
