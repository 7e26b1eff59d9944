package com.dravera.pas.network.online.networkmanager;

/**
 * Holds the one listener that is told of device status changes.
 */
public interface INetworkDeviceStatusNotifier {

	/**
	 * @param listener the listener to tell from now on, or null to tell none
	 */
	void setNetworkDeviceStatusListener(INetworkDeviceStatusListener listener);
}
