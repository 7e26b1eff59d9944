/*
 * Turns a device name into the ids of its device manager and its project server by handing it to
 * the build system's id helpers. It adds no logic of its own and cannot be instantiated.
 */
package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

/**
 * Names of the runtime entities of a device that a firmware update request addresses.
 */
public class FirmwareNamingUtil
{
	/**
	 * private constructor, instances of this class are not allowed.
	 */
	private FirmwareNamingUtil()
	{
	}

	/**
	 * @param deviceName the name of the device
	 * @return the id of the device manager of the device, e.g. "pss4000.net::dev1.dm"
	 */
	public static String getDeviceDeviceManagerId(String deviceName)
	{
		return SspBuildSystemIdUtils.getDeviceManagerId(deviceName);
	}

	/**
	 * @param deviceName the name of the device
	 * @return the id of the project server of the device, e.g. "pss4000.net::dev1.pst"
	 */
	public static String getDeviceProjectStoreId(String deviceName)
	{
		// Comes from SSPIDutil, while the device manager id comes from SspBuildSystemIdUtils.
		return SSPIDutil.getProjectServerId(deviceName);
	}
}
