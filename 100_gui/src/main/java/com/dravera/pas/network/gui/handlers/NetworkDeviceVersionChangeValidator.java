/*
 * Runs the network marker check for a device whose version is being changed. For a non-null
 * device, the device's project is looked up and passed to the marker utility together with the
 * device. The method returns false in every case, including a null device.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.NetworkMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class NetworkDeviceVersionChangeValidator implements IChangeDeviceVersionValidator {

	@Override
	public boolean validate(Device device) {
		if (device != null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);	
			NetworkMarkerUtil.validateNetworkMarkersForDevice(device, pasProject);
		}
		return false;

	}
}
