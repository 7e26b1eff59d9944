package com.dravera.pas.sspbuildsystem.document.devicemd5;

/**
 * Returns for a device the file name, which contains the MD5 of a device and
 * the content of the calculated md5-hash
 *
 */
public interface IDeviceMD5Info {

	/**
	 * Returns the filename which is required to check, if the MD5 is the same 
	 * @return the filename
	 */
	String getFileNameWhichContainsMD5OfDeviceContents();

	/**
	 * The hash value stored next to the file name for the device.
	 */
	String getMD5OfDeviceContents();

}
