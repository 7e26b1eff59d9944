/*
 * A mutable holder for one device's reported network data: strings start empty and the two SNTP
 * flags start false, so an unreported value reads as empty or false. The IPv4 settings live in a
 * nested IPV4Address that is created once and never replaced; callers change it in place through
 * getIPV4Address.
 */
package com.dravera.pas.network.online.model;

/**
 * The network settings that a controller reports in a network scan.
 */
public class NetworkInformation {

	/**
	 * Final and shared by reference: NetworkOnlineDeviceEntry.getDeviceIP reads the device IP from
	 * this object, so setting the IP here changes what the entry reports.
	 */
	private final IPV4Address _ipv4Address = new IPV4Address();
	private String _deviceMACAddress = ""; //$NON-NLS-1$
	private String _dhcpServer = ""; //$NON-NLS-1$
	private String _realTimeClock = ""; //$NON-NLS-1$
	/**
	 * The enabled and usage flags are set independently; nothing in this class ties one to the
	 * other.
	 */
	private boolean _sntpEnabled;
	private boolean _sntpUsage;
	private String _sntpPort = ""; //$NON-NLS-1$
	private String _sntpV4 = ""; //$NON-NLS-1$
	private String _physicalPort1 = ""; //$NON-NLS-1$
	private String _physicalPort2 = ""; //$NON-NLS-1$

	public IPV4Address getIPV4Address() {
		return _ipv4Address;
	}

	public String getDeviceMACAddress() {
		return _deviceMACAddress;
	}

	/**
	 * The value is stored unchecked, as with the other setters.
	 */
	public void setDeviceMACAddress(String deviceMACAddress) {
		_deviceMACAddress = deviceMACAddress;
	}

	public String getDHCPServer() {
		return _dhcpServer;
	}

	public void setDHCPServer(String dhcpServer) {
		_dhcpServer = dhcpServer;
	}

	public String getRealTimeClock() {
		return _realTimeClock;
	}

	public void setRealTimeClock(String realTimeClock) {
		_realTimeClock = realTimeClock;
	}

	public boolean getSNTPEnabled() {
		return _sntpEnabled;
	}

	public void setSNTPEnabled(boolean sntpEnabled) {
		_sntpEnabled = sntpEnabled;
	}

	public boolean getSNTPUsage() {
		return _sntpUsage;
	}

	public void setSNTPUsage(boolean sntpUsage) {
		_sntpUsage = sntpUsage;
	}

	public String getSNTPPort() {
		return _sntpPort;
	}

	public void setSNTPPort(String sntpPort) {
		_sntpPort = sntpPort;
	}

	public String getSNTPV4() {
		return _sntpV4;
	}

	public void setSNTPV4(String sntpV4) {
		_sntpV4 = sntpV4;
	}

	public String getPhysicalPort1() {
		return _physicalPort1;
	}

	public void setPhysicalPort1(String physicalPort1) {
		_physicalPort1 = physicalPort1;
	}

	public String getPhysicalPort2() {
		return _physicalPort2;
	}

	public void setPhysicalPort2(String physicalPort2) {
		_physicalPort2 = physicalPort2;
	}
}
