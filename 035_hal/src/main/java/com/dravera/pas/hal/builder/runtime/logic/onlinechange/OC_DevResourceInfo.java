/*
 * Holds one resource's identity for the online change service (names, PLC id, project server id
 * and whether it is FS) together with its channel A and B documents. The identity is fixed at
 * construction; the channel infos are set afterwards and stay null until then.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

/**
 * The online change binaries of one resource of a device, per channel, with the ids the online
 * change service needs to address the resource.
 */
public class OC_DevResourceInfo {

	private final String _deviceName;
	private final String _resourceName;
	private final String _plcId;
	private final String _psvId;
	private final boolean _isFailSafe;
	/**
	 * Null until setChannelAInfo; setting again replaces the earlier info.
	 */
	private OC_ChannelInfo _channelAInfo;
	/**
	 * Null until setChannelBInfo; nothing here ties this slot to _isFailSafe.
	 */
	private OC_ChannelInfo _channelBInfo;

	/**
	 * @param plcId the gateway entity of the resource
	 * @param psvId the project server id of the device
	 * @param isFailSafe true for the FS resource
	 */
	public OC_DevResourceInfo(String deviceName, String resourceName, String plcId, String psvId, boolean isFailSafe) {
		_deviceName = deviceName;
		_resourceName = resourceName;
		_plcId = plcId;
		_psvId = psvId;
		_isFailSafe = isFailSafe;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public String getResourceName() {
		return _resourceName;
	}

	public String getPlcId() {
		return _plcId;
	}

	public String getPsvId() {
		return _psvId;
	}

	/**
	 * The value given at construction.
	 */
	public boolean getIsFailSafe() {
		return _isFailSafe;
	}

	public OC_ChannelInfo getChannelAInfo() {
		return _channelAInfo;
	}

	public void setChannelAInfo(OC_ChannelInfo channelAInfo) {
		_channelAInfo = channelAInfo;
	}

	public OC_ChannelInfo getChannelBInfo() {
		return _channelBInfo;
	}

	public void setChannelBInfo(OC_ChannelInfo channelBInfo) {
		_channelBInfo = channelBInfo;
	}
}
