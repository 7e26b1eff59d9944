/*
 * Checked exception DriveDumpImporter throws when a file fails its header check.
 */
package com.dravera.pas.motion.common.logic.importers;

public class DriveImportException extends Exception 
{
	private static final long serialVersionUID = -6655252319001576093L;

	public DriveImportException(String msg)
	{
		super(msg);
	}
}
