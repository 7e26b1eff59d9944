/*
 * A mutable holder of six address strings, filled through its setters. Every field starts as an
 * empty string, so a value the device did not report reads as empty rather than null.
 */
package com.dravera.pas.network.online.model;

/**
 * The IPv4 settings that a controller reports in a network scan.
 */
public class IPV4Address {

	private String _deviceIP = ""; //$NON-NLS-1$
	private String _subnetMask = ""; //$NON-NLS-1$
	private String _standardGateway = ""; //$NON-NLS-1$
	private String _dnsServer1 = ""; //$NON-NLS-1$
	private String _dnsServer2 = ""; //$NON-NLS-1$
	private String _sntpServerIP = ""; //$NON-NLS-1$

	public String getDeviceIP() {
		return _deviceIP;
	}

	/**
	 * Like every setter here, this stores its argument as given with no format check, so a null
	 * passed in is later returned as null.
	 */
	public void setDeviceIP(String deviceIP) {
		_deviceIP = deviceIP;
	}

	public String getSubnetMask() {
		return _subnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		_subnetMask = subnetMask;
	}

	public String getStandardGateway() {
		return _standardGateway;
	}

	public void setStandardGateway(String standardGateway) {
		_standardGateway = standardGateway;
	}

	public String getDnsServer1() {
		return _dnsServer1;
	}

	public void setDnsServer1(String dnsServer1) {
		_dnsServer1 = dnsServer1;
	}

	public String getDnsServer2() {
		return _dnsServer2;
	}

	public void setDnsServer2(String dnsServer2) {
		_dnsServer2 = dnsServer2;
	}

	public String getSNTPServerIP() {
		return _sntpServerIP;
	}

	public void setSNTPServerIP(String sntpServerIP) {
		_sntpServerIP = sntpServerIP;
	}
}
