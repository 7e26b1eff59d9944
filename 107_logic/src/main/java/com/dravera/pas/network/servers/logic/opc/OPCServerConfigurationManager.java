package com.dravera.pas.network.servers.logic.opc;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.List;

import org.eclipse.core.runtime.Assert;

public class OPCServerConfigurationManager {

	private IPasProject _pasProject;

	/**
	 * The project is only stored here; all devices are looked up again on each setup call.
	 */
	public OPCServerConfigurationManager(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	/**
	 * sets up the OPC Server for the given Project. If no devicename is given,
	 * all devices are set to OPC client. If there is a devicename, then
	 * checking is done that only ONE OPC server device is selected.
	 * 
	 * @param deviceNameForOPCServer
	 *            the name of the device that shall be selected as OPC server
	 *            e.g. "M2N341" or null
	 */
	public void setupOPCServerForProject(String deviceNameForOPCServer) {

		IOPCDeviceService s = (IOPCDeviceService) PASServicePlugin
				.getPASService(IOPCDeviceService.class);
		List<IOPCDevice> itsDevices = s.getAllOPCServerDevices(_pasProject);

		// no device name given: deselect all OPC servers
		if (deviceNameForOPCServer == null) {
			// A null name leaves the project with no OPC server at all.
			for (IOPCDevice device : itsDevices) {
				device.setOPCServer(false);
			}
			return;
		} else {
			int numOfOPCServer = 0;
			// Every device is visited, so a previously selected OPC server is cleared when another
			// name is chosen.
			for (IOPCDevice device : itsDevices) {
				if (device.getName().equals(deviceNameForOPCServer)) {
					device.setOPCServer(true);
					numOfOPCServer++;
				} else {
					device.setOPCServer(false);
				}
			}
			// Exactly one device must carry the given name; zero matches or a duplicate name fails
			// here, after the flags have already been written.
			Assert.isTrue(numOfOPCServer == 1);
		}

	}

}
