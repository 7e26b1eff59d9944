/*
 * Holds, with no setters, one device's answer: its name, whether the DM root document was found,
 * and a detailed status that is 0 unless the device replied with status 1.
 */
package com.dravera.pas.platform.online.logic.projectsync;

/**
 * This class is used to get information for "com.dravera.pas.platform.online.logic.projectsync.DeviceDmRootDocGetter".
 *
 */
public class DeviceDmRootDocGetterResult {
	private String _deviceName;
	private boolean _hasDmRootDocument;
	private int _detailResponseStatus;
	
	/**
	 * Defaults to not found with detail 0.
	 */
	public DeviceDmRootDocGetterResult(String deviceName){
		this(deviceName, false, 0);		
	}
	
	public DeviceDmRootDocGetterResult(String deviceName, boolean hasDmRootDocument, int detailResponseStatus) {
		super();
		this._deviceName = deviceName;
		this._hasDmRootDocument = hasDmRootDocument;
		this._detailResponseStatus = detailResponseStatus;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public boolean hasDmRootDocument() {
		return _hasDmRootDocument;
	}
	
	public int getDetailResponseStatus() {
		return _detailResponseStatus;
	}
}
