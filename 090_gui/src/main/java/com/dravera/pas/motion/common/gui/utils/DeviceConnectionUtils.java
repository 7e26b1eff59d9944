/*
 * Saves the choices from a connection options page for each given motion device. The shared
 * connection settings are stored in preferences, each device records whether serial or Ethernet
 * was selected, and each device gets its default drive parameters flag set.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.connections.wizards.AMotionConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.AConnectionSettingsOptionsPage;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DefaultDriveParametersFlagger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.IOException;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;

public class DeviceConnectionUtils {


	public static void persistConnectionPreferences(List<MotionDevice> motionDevices, AConnectionSettingsOptionsPage connectionOptionsPage, ConnectionSettings connectionSettings) throws IOException
	{
		// Persist each device added into preferences.
		for (MotionDevice motionDevice : motionDevices) {
			// An ExecutionException is logged as a warning and the loop moves on to the next
			// device. An IOException is not caught here, so it stops the loop and leaves later
			// devices untouched.
			try {
				// The same connectionSettings are stored again on every pass, and an empty device
				// list stores nothing at all.
				AMotionConnectionWizard.storeConnectionSettingsInPreferences(connectionSettings);

				// Update the config file with the tab control information
				MotionDeviceWrapper wrapper = new MotionDeviceWrapper(motionDevice);
				wrapper.setUsersConnectionPreference("SERIAL_SETTINGS_IN_USE", connectionOptionsPage.isSerialButtonSelected());
				wrapper.setUsersConnectionPreference("ETHERNET_SETTINGS_IN_USE", connectionOptionsPage.isEthernetButtonSelected());
				DefaultDriveParametersFlagger.setDefaultDriveParametersFlagOn(motionDevice);
			} catch (ExecutionException e) {
				MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
			}
		}	
	}
	
}
