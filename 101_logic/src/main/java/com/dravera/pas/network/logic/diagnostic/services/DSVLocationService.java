/*
 * Finds a project's diagnostic server devices. It asks the device service for all devices, then
 * asks the device description service whether each device's order number and release cycle support
 * the diagnostic server capability.
 */
package com.dravera.pas.network.logic.diagnostic.services;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Where the diagnostic servers (DSV) of a project run: the devices whose description gives them
 * a diagnostic server.
 */
public class DSVLocationService {

	private DSVLocationService() {
	}

	/**
	 * @return the names of the project's devices that run a diagnostic server
	 */
	public static Collection<String> findDSVLocationNames(IPasProject project) {
		Collection<String> names = new ArrayList<String>();
		// Both services are looked up on each call.
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		for (ISSPDevice device : deviceService.getAllSSPDevices(project)) {
			if (ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(),
					IDDFService.SupportedCapabilities.DIAGNOSTICSERVER_CAPABILITY)) {
				// Names come in the device service's order; a project without such devices gives
				// an empty collection.
				names.add(device.getName());
			}
		}
		return names;
	}
}
