package com.dravera.pas.services.core.logic.interfaces;

/**
 * The network adapters of the PC the tool runs on.
 */
public interface INetworkAdapterService {

	/**
	 * @return the IP address of the adapter the tool uses to reach the devices
	 */
	public String getPASPCIPAddress();

	/**
	 * @return the IP address the local runtime of the PC is bound to
	 */
	public String getBoundRuntimeIpAddress();

	/**
	 * @return true if an adapter of this PC has the address
	 */
	public boolean isIPAddressOnLocalPC(String ipAddress);

	/**
	 * @return true if the address belongs to an adapter of this PC that can be used
	 */
	public boolean isIpAddressUsable(String ipAddress);

	/**
	 * @return true if the address is a loopback address (127.x.x.x)
	 */
	public boolean isLoopbackAddress(String ipAddress);
}
