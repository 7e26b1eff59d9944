package com.dravera.pas.motion.common.logic.communication;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

public class DynamicDeviceConnectionCreator {

	/**
	 * Returns the settings kind chosen by the flag, falling back to the lazy lookup when the
	 * device has none of that kind, so the result may be of the other kind or null.
	 */
	public static ConnectionSettings createConnectionSettingsUsingChosenSettings(MotionDevice device, boolean isEthernet) {
		ConnectionSettings cs = null;

		if (isEthernet)
			cs = MotionDeviceInspectorUtils.getTelnetConnectionSettingsForDevice(device);
		else
			cs = MotionDeviceInspectorUtils.getSerialConnectionSettingsForDevice(device);

		if (cs == null)
			cs = createConnectionSettings(device, true);

		return cs;
	}

	/**
	 * Will create connection settings for the device based on the 'lazy' characteristics supplied.
	 * <p>
	 *
	 * @param device       the device
	 * @param lazyCreation that means it will avoid creating new connection settings that differ from the current settings where
	 *                     possible.
	 * @return the connection settings for that device (or null if none)
	 */
	public static ConnectionSettings createConnectionSettings(MotionDevice device, boolean lazyCreation) {
		ConnectionSettings cs = null;
		boolean proceed = true;

		IMissionCommunicationLogic commLogic = MotionCoreLogic.getInstance().getCommunicationLogic(device);
		// Settings already held by a live operation controller win only in lazy mode, so an open
		// connection is not replaced by stored settings that differ.
		if (commLogic != null && lazyCreation) {
			OperationController opCont = commLogic.getOperationController();

			if (opCont != null) {
				cs = opCont.getConnectionSettings();

				if (cs != null)
					proceed = false;
			}
		}

		// Stored serial settings are preferred over telnet here, the reverse of the ethernet
		// choice in the method above.
		if (proceed) {
			cs = MotionDeviceInspectorUtils.getSerialConnectionSettingsForDevice(device);

			if (cs == null)
				cs = MotionDeviceInspectorUtils.getTelnetConnectionSettingsForDevice(device);
		}

		return cs;
	}

}
