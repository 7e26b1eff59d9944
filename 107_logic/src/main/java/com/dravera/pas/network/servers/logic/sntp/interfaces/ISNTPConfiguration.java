package com.dravera.pas.network.servers.logic.sntp.interfaces;

import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

public interface ISNTPConfiguration {

	/**
	 * Property keys under which the SNTP settings are stored on each device.
	 */
	String PROP_SNTP_IS_ENABLED = "SNTP_ENABLED";
	String PROP_SNTP_HAS_EXTERNAL_SERVER = "EXTERNAL_SNTP_SERVER";
	String PROP_SNTP_PORT = "SNTP_CLIENT_PORT";
	String PROP_SNTP_SERVER_IP = "SNTP_CLIENT_IPADDRESS";

	int getDefaultPortNumber();

	String getDefaultIPAddress();

	/**
	 * When true, the server address points outside the project, so address changes of local
	 * devices do not affect it.
	 */
	boolean hasExternalSNTPServer();

	boolean isSNTPEnabled();

	/**
	 * The device inside the project that acts as SNTP server, as opposed to an external one.
	 */
	ISntpDevice getLocalSNTPServerDevice();

	String getSNTPServerIPAddress();

	/**
	 * Set default Parameters for SNTP and offer all devices to server
	 * 
	 * @param ipAddress
	 *            of the local server
	 */
	void setLocalSNTPServer(String ipAddress);

	/**
	 * set default parameters for SNTP
	 * 
	 * @param ipAddress
	 *            of the server
	 */
	void setExternalSNTPServer(String ipAddress);

	/**
	 * unsets all SNTP parameters on all devices
	 */
	void disableSNTP();

	/**
	 * 
	 * @param ipAdress
	 *            the address in question
	 * @return true if this device has this IP Address in one of its interfaces
	 */
	boolean isLocalIPAddress(String ipAdress);

	/**
	 * 
	 * @param ipAddress
	 *            get the device with this IP-address
	 * @return the ISntpDevice with given IP-Address. null if device doesn't
	 *         exist or has no SNTP-Service
	 */
	ISntpDevice getDeviceWithIPAddress(String ipAddress);

}
