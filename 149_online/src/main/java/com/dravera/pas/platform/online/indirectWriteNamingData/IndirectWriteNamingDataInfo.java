/*
 * Carries the inputs of one write of naming data: the device project root folder and the naming
 * entry whose offline values are sent to the device.
 */
package com.dravera.pas.platform.online.indirectWriteNamingData;

import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;
import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;

public class IndirectWriteNamingDataInfo {
	private String _deviceProjectRoot;
	/**
	 * The offline fields of this entry feed the outgoing message. After a SERVICE_OK reply, the
	 * manager syncs the entry's online side with them.
	 */
	private DeviceSyncTableEntry _deviceNaming;

	IndirectDownloadResponse _response;

	public IndirectWriteNamingDataInfo(String deviceProjectRoot,
			DeviceSyncTableEntry deviceNaming) {
		_deviceProjectRoot = deviceProjectRoot;
		_deviceNaming = deviceNaming;
	}

	public DeviceSyncTableEntry getDeviceSyncTableEntry() {
		return _deviceNaming;
	}

	public void setResponse(IndirectDownloadResponse response) {
		_response = response;
	}

	public String getDeviceProjectRoot() {
		return _deviceProjectRoot;
	}

}
