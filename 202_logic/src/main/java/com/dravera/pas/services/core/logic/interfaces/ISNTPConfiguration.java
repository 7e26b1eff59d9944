/*
 * Declares how a project's time synchronisation is read and changed: whether it is on, whether the
 * last build validated it, which address serves the time, and whether PCs and operator terminals
 * are left out. A local server is chosen by the address of a project device, which
 * getDeviceWithIPAddress and getLocalSNTPServerDevice return as ISntpDevice. An external server is
 * chosen by address alone, and hasExternalSNTPServer then reports it. getDefaultIPAddress and
 * getDefaultPortNumber give the values to show or use while none is set.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * The time synchronisation (SNTP) of the devices of a project: which device, or which external
 * server, the others take their time from.
 */
public interface ISNTPConfiguration {

	/**
	 * @return true if time synchronisation is switched on in the project
	 */
	public boolean isSNTPEnabled(IPasProject project);

	/**
	 * Switches time synchronisation off for all devices of the project.
	 */
	public void disableSNTP(IPasProject project);

	/**
	 * @return true if the last build checked the time synchronisation settings
	 */
	public boolean isSNTPBuildValidated(IPasProject project);

	/**
	 * Makes the device of the project with the address the SNTP server, the others its clients.
	 */
	public void setLocalSNTPServer(IPasProject project, String ipAddress);

	/**
	 * Makes the device of the project with the address the SNTP server on the port, the others
	 * its clients.
	 */
	public void setLocalSNTPServer(IPasProject project, String ipAddress, int port);

	/**
	 * Makes a server outside the project the SNTP server of all devices.
	 */
	public void setExternalSNTPServer(IPasProject project, String ipAddress);

	/**
	 * @return true if the SNTP server is outside the project
	 */
	public boolean hasExternalSNTPServer(IPasProject project);

	/**
	 * @return the address of the SNTP server of the project
	 */
	public String getSNTPServerIPAddress(IPasProject project);

	/**
	 * @return the device of the project that is the SNTP server, or null
	 */
	public ISntpDevice getLocalSNTPServerDevice(IPasProject project);

	/**
	 * @return the device of the project with the address, or null
	 */
	public ISntpDevice getDeviceWithIPAddress(IPasProject project, String ipAddress);

	/**
	 * Makes the device a client of the SNTP server of the project.
	 */
	public void setAsSNTPClient(IPasProject project, ISntpDevice device);

	/**
	 * Reads back the flag that setExcludePC writes: true when the PCs of the project do not take
	 * their time from the SNTP server.
	 */
	public boolean isExcludePC(IPasProject project);

	/**
	 * @param exclude true if PCs do not take their time from the SNTP server
	 */
	public void setExcludePC(IPasProject project, boolean exclude);

	/**
	 * Reads back the flag that setExcludePMI writes: true when the operator terminals of the
	 * project do not take their time from the SNTP server.
	 */
	public boolean isExcludePMI(IPasProject project);

	/**
	 * @param exclude true if operator terminals do not take their time from the SNTP server
	 */
	public void setExcludePMI(IPasProject project, boolean exclude);

	/**
	 * @return the address shown for a server that is not set yet
	 */
	public String getDefaultIPAddress();

	/**
	 * @return the port of the SNTP server unless another one is set
	 */
	public int getDefaultPortNumber();
}
