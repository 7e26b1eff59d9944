package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * Finds the devices of a project that can be OPC servers.
 */
public interface IOPCDeviceService {

	/**
	 * @return the devices of the project that can be OPC servers
	 */
	public List<IOPCDevice> getAllOPCServerDevices(IPasProject pasProject);

	/**
	 * @return the device of that name, or null
	 */
	public IOPCDevice getOPCDevice(IPasProject pasProject, String deviceName);

	/**
	 * @return the device configured as OPC server of the project, or null
	 */
	public IOPCDevice getOPCServerDevice(IPasProject pasProject);
}
