package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Creates a device of the engineering (a safety controller) in a project.
 */
public interface ICreateEngDevice {

	/**
	 * @param project the project the device is added to
	 * @param orderNumber the order number of the device type
	 * @param deviceName the name of the new device
	 * @param releaseCycleNumber the release cycle of its firmware
	 * @param ipAddress its IP address, may be empty
	 * @param serialNumber its serial number, may be empty
	 * @param gatewayAddress its gateway address, may be empty
	 * @param subnetMask its subnet mask, may be empty
	 * @return the new device
	 */
	public ISSPDevice createSSPDevice(IPasProject project, String orderNumber, String deviceName,
			int releaseCycleNumber, String ipAddress, String serialNumber, String gatewayAddress, String subnetMask);
}
