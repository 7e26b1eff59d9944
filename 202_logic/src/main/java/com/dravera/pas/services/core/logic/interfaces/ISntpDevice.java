/*
 * Declares the SNTP view of one project device: its name and address, whether it serves or takes
 * time, and the server address and port it uses; isPC and isPMI tell its kind.
 */
package com.dravera.pas.services.core.logic.interfaces;

/**
 * A device of a project seen as SNTP (time synchronisation) server or client.
 */
public interface ISntpDevice {

	public String getName();

	public String getDeviceIpAddress();

	/**
	 * @return true if the device is the SNTP server of the project
	 */
	public boolean isSNTPServer();

	/**
	 * Sets the server role that isSNTPServer reports for this device.
	 */
	public void setAsSNTPServer(boolean isSNTPServer);

	/**
	 * @return true if the device synchronises its time with the SNTP server
	 */
	public boolean isSNTPClient();

	public void setAsSNTPClient(boolean isSNTPClient);

	/**
	 * @return the address of the SNTP server the device synchronises with
	 */
	public String getSNTPServerIP();

	/**
	 * Together with setSNTPPort, names the server this device synchronises with, as
	 * getSNTPServerIP and getSNTPPort read back.
	 */
	public void setSNTPServerIP(String sntpServerIP);

	/**
	 * @return the port of the SNTP server the device synchronises with
	 */
	public int getSNTPPort();

	public void setSNTPPort(int sntpPort);

	/**
	 * @return true if the device is a PC
	 */
	public boolean isPC();

	/**
	 * @return true if the device is an operator terminal (PMI)
	 */
	public boolean isPMI();
}
