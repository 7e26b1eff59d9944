/*
 * Answers deployment questions about one project by fetching the needed platform service from
 * PASServicePlugin on each call: the OPC server devices, the first device acting as SNTP server,
 * and whether a device can run a visualisation. The project form of the device check first needs
 * the SSP device service to know the device by name, and only then falls through to the firmware
 * form, which asks the device description service.
 */
package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Collection;

/**
 * Where a project's visualisation is served from: its OPC servers, its SNTP server, and which of
 * its devices can run a visualisation.
 */
public final class VisuDeploymentUtils {

	/**
	 * Private, because the class offers only static methods.
	 */
	private VisuDeploymentUtils() {
	}

	/**
	 * @return the devices of the project that can be OPC servers, the places a visualisation reads
	 *         its variables from
	 */
	public static Collection<IOPCDevice> getDeployedServerLocation(IPasProject _project) {
		IOPCDeviceService opcService = PASServicePlugin.getPASService(IOPCDeviceService.class);
		return opcService.getAllOPCServerDevices(_project);
	}

	/**
	 * @return the IP address of the project's SNTP server, or "" if no device is one
	 */
	public static String getSntpIpAddress(IPasProject _project) {
		ISntpDeviceService sntpService = PASServicePlugin.getPASService(ISntpDeviceService.class);
		for (ISntpDevice device : sntpService.getAllSntpDevices(_project)) {
			// If several devices are servers, the first one in the service's order wins.
			if (device.isSNTPServer()) {
				return device.getDeviceIpAddress();
			}
		}
		return "";
	}

	/**
	 * @return true if the device belongs to the project and its firmware has the visualisation
	 *         capability
	 */
	public static boolean pilzdeviceSupportsVisu(IPasProject _project, PilzDevice _device) {
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		// The && short-circuits, so a device the project does not know never reaches the
		// capability lookup.
		return sspDeviceService.getSSPDevice(_project, _device.getDeviceName()) != null && pilzdeviceSupportsVisu(_device);
	}

	/**
	 * @return true if the device's firmware (order number and release cycle) has the visualisation
	 *         capability
	 */
	public static boolean pilzdeviceSupportsVisu(PilzDevice _device) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// The order number is passed as its decimal string and the release cycle is narrowed to
		// int: order number 312000 with release cycle 1 becomes "312000" and 1.
		return ddfService.isCapabilitySupported(String.valueOf(_device.getDeviceOrderNumber()),
				(int) _device.getFirmwareInformation().getReleaseCycleNumber(), SupportedCapabilities.VISU_CAPABILITY);
	}
}
