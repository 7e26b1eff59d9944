package com.dravera.pas.network.firmware;

import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.manager.FirmwareManagerUtil;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;

/**
 * Process-wide singleton created eagerly in the static initializer, so getInstance never returns
 * null.
 */
public class FirmwareManager
{
	private static FirmwareManager _instance;

	public static final String SEPARATOR = "!!!!!"; //$NON-NLS-1$

	public static FirmwareManager getInstance()
	{
		return _instance;
	}

	static
	{
		_instance = new FirmwareManager();
	}

	private FirmwareManager()
	{
		// no one should instantiate this class
	}

	/**
	 * Validates the zip file and the device types contained and loads them into the store.
	 * 
	 * @param client used to display messages and ask questions
	 * @param zipLocation the zip file location
	 * @return true if the last resulting message is informational
	 */
	public synchronized boolean loadFirmware(IFirmwareLoad client, String zipLocation)
	{
		// validate the firmware release
		boolean proceedWithFWUpdate = true;
		// A non-null message means validation failed; it is shown and nothing is extracted.
		FirmwareMessage result = FirmwareManagerUtil.validateForLoading(zipLocation, true);
		if (result != null)
		{
			client.displayMessage(result);
			return false;
		}

		String[] deviceTypesFromZip = FirmwareFileUtils.getInstance().getDeviceTypeDirNamesFromZip(zipLocation);

		// check if the existing folder is present
		boolean existingFolderPresent = FirmwareFileUtils.getInstance().doesFirmwareDirExistForDevice(deviceTypesFromZip);
		// Overwriting existing device firmware folders needs the client's consent; a client
		// answering false skips setup and extraction.
		if (existingFolderPresent)
		{
			result = new FirmwareMessage(FirmwareMessage.State.INFO, PluginTexts.FirmwareUpdateManager_INFO_FirmwareLoadContinue);
			proceedWithFWUpdate = client.questionWarning(result);
		}
		if (proceedWithFWUpdate)
		{
			// set up the firmware store in which to load. If any errors are found, then stop.
			result = FirmwareFileUtils.getInstance().initFirmwareStoreForZipFile(zipLocation);
			// Extraction only runs when store setup returned no message; a setup message is shown
			// instead.
			if (result == null)
			{
				// unzip the zip file
				result = FirmwareFileUtils.getInstance().extractFirmwareZipFileInFirmwareDir(zipLocation);
				client.displayMessage(result);
			}
			else
			{
				client.displayMessage(result);
			}
		}

		// if the result is an info then continue
		if (result != null)
		{
			// Returns true only when the last message is INFO. If the user declined, result still
			// holds the INFO question message, so a decline also returns true.
			if (result.getState().equals(FirmwareMessage.State.INFO))
			{
				return true;
			}
		}
		return false;
	}

}
