package com.dravera.pas.motion.common.gui.handler.connect;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * This object helps a group of commands to know which connection the user has choosed
 *
 */

public class GetChoosedConnectionHelper {
	/**
	 * Fetch the real underlying connection settings to be used based on the type of connection selected by the user if N/A then we are going to
	 * try with the first available connection not null
	 * 
	 * @param device
	 *            on which a communication action should be applied
	 * @return connection settings
	 */
	public ConnectionSettings getChosenConnectionSettings(MotionDevice device) {

		// The result stays null when no preference is set and the device has neither connection
		// type.
		ConnectionSettings connectionSettings = null;
		MotionDeviceWrapper motionDeviceWrapper = new MotionDeviceWrapper(device);
		// Index 0 is the Ethernet preference and index 1 the serial preference. Ethernet wins if
		// both are set.
		boolean connectionPreferences[] = motionDeviceWrapper.getUserConnectionPreferences();
		final boolean isEthernet;
		final boolean isSerial;
		isEthernet = connectionPreferences[0];
		isSerial = connectionPreferences[1];
		if (isEthernet) {
			connectionSettings = MotionDeviceInspectorUtils.getConnectionSettings(device, isEthernet);
		} else if (isSerial) {
			// The boolean argument selects Ethernet when true and serial when false.
			connectionSettings = MotionDeviceInspectorUtils.getConnectionSettings(device, false);
		} else {
			// With no stored preference, both kinds are looked up and whichever exists is used.
			final ConnectionSettings ethernetconnectionSettings = MotionDeviceInspectorUtils.getConnectionSettings(device,
					true);
			final ConnectionSettings serialconnectionSettings = MotionDeviceInspectorUtils.getConnectionSettings(device,
					false);
			if (ethernetconnectionSettings != null && serialconnectionSettings == null) {
				connectionSettings = ethernetconnectionSettings;
			} else if (ethernetconnectionSettings == null && serialconnectionSettings != null) {
				connectionSettings = serialconnectionSettings;
			} else if (ethernetconnectionSettings != null && serialconnectionSettings != null) {
				// both connections are available: prefer ethernet
				connectionSettings = ethernetconnectionSettings;
			}
			// This is logged on every fallback, including when the guess is null.
			MotionLogger.logInfo("No connection preferences (Whether to use Ethernet or Serial) found for device. " //$NON-NLS-1$
					+ "We're attempting an educated guess: " + connectionSettings, "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return connectionSettings;
	}
}
