package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.services.core.model.services.IPasDevice;

/**
 * A device's configurator that the new device wizard starts once the device is made; contributed through the
 * extension point com.dravera.pas.network.gui.newDeviceWizard (attribute class).
 */
public interface INewDeviceWizard {

	/**
	 * Starts the configuration of the device just made.
	 */
	void launchConfigurator(IPasDevice pasDevice);

}
