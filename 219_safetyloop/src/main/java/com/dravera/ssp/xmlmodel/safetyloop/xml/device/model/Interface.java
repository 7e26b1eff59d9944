/*
 * Holds a host name and an IP address as plain strings, left null until set, plus an Identity
 * built on demand.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.model;

public class Interface {

	private Identity identity;
	private String hostName;
	private String ipAddress;

	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName
	 *            the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return the ipAddress
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @param ipAddress
	 *            the ipAddress to set
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * Creates the Identity on first call and returns that same instance after, so callers edit it
	 * in place instead of setting it.
	 */
	public Identity getIdentity() {
		if (identity == null) {
			identity = new Identity();
		}
		return identity;
	}
}
