package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

/**
 * Returns for a device the file name, which contains the MD5 of a device and
 * the content of the calculated md5-hash
 *
 */
public class DeviceMD5Info implements IDeviceMD5Info {
	private String _fileName;
	private String _md5;

	/**
	 * Create Instance
	 * @param pName the Filename of md5value
	 * @param pMd5 the md5 value
	 */
	public DeviceMD5Info(String pName, String pMd5) {
		// Either value may be null if the stored attribute was missing.
		this._fileName = pName;
		this._md5 = pMd5;
	}

	/**
	 * Returns the filename which is required to check, if the MD5 is the same 
	 * @return the filename
	 */
	@Override
	public String getFileNameWhichContainsMD5OfDeviceContents() {
		return _fileName;
	}

	@Override
	public String getMD5OfDeviceContents() {
		return _md5;
	}
}
