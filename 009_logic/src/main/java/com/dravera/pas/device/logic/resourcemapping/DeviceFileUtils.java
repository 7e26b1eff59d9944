package com.dravera.pas.device.logic.resourcemapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Util class concerning device specific files
 *
 */
public class DeviceFileUtils
{

	/**
	 * matches paths at or below /src/-HWDEVICES
	 */
	public static final Pattern DEVICE_PATH_PATTERN = Pattern.compile("^.+/src/(-HWDEVICES).*$");

	/**
	 * Checks if a filepath targets a device model object. 
	 * @param path normalized filepath
	 * @return true if filepath is path of a device model object
	 */
	public static boolean isDeviceModelObjectPath( final String path )
	{
		// The pattern needs at least one character before /src/ and uses matches(), so the whole
		// path must fit; e.g. /P/src/-HWDEVICES/H$A matches, src/-HWDEVICES does not.
		Matcher m = DEVICE_PATH_PATTERN.matcher(path);

		return m.matches();
	}

}
