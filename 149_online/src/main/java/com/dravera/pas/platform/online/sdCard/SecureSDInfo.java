/*
 * Pairs a secure SD card's serial number with the drive it is mounted as; both values are fixed at
 * construction.
 */
package com.dravera.pas.platform.online.sdCard;

public class SecureSDInfo {

	private String _drive;
	private String _serialNumber;
	
	public SecureSDInfo(String drive, String serialNumber) {
		_drive = drive;
		_serialNumber = serialNumber;
	}
	
	public String getDrive() {
		return _drive;
	}
	
	public String getSerialNumber() {
		return _serialNumber;
	}
}
