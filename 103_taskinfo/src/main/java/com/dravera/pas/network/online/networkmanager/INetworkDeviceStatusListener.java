package com.dravera.pas.network.online.networkmanager;

/**
 * Told when the status of a device in the network view changes.
 */
public interface INetworkDeviceStatusListener {

	/**
	 * A device's status (reachable, LED states, project) has changed.
	 */
	void deviceStatusUpdated();
}
