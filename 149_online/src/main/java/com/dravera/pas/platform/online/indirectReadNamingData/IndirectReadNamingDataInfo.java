/*
 * Holds the inputs of one read of naming data: the device project root folder and the naming entry
 * that the listener fills with the device's online values.
 */
package com.dravera.pas.platform.online.indirectReadNamingData;

import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;

public class IndirectReadNamingDataInfo {
	private String _deviceProjectRoot;
	/**
	 * This object is shared with the listener, which writes the online name, address, network,
	 * order number and product type fields into it when the reply reports no error.
	 */
	private DeviceSyncTableEntry _deviceNaming;

	IndirectReadNamingDataResponse _response;

	public IndirectReadNamingDataInfo(String deviceProjectRoot,
			DeviceSyncTableEntry deviceNaming) {
		_deviceProjectRoot = deviceProjectRoot;
		_deviceNaming = deviceNaming;
	}

	public DeviceSyncTableEntry getDeviceSyncTableEntry() {
		return _deviceNaming;
	}

	public void setResponse(IndirectReadNamingDataResponse response) {
		_response = response;
	}

	public String getDeviceProjectRoot() {
		return _deviceProjectRoot;
	}

}
