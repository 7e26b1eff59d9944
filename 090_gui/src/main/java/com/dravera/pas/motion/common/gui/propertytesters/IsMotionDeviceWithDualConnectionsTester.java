/*
 * Answers true when the first device selected in the project tree has both its ethernet and its
 * serial connection preference set.
 */
package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Checks whether the selected device uses both an ethernet and a serial connection
 */
public class IsMotionDeviceWithDualConnectionsTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isDualConnectionsDevice = false;
		MotionDevice device = PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
		// With no selected device, the result stays false.
		if (device != null) {
			MotionDeviceWrapper motionDevice = new MotionDeviceWrapper(device);
			boolean ethernetConnection = motionDevice.getUsersConnectionPreference("ETHERNET_SETTINGS_IN_USE"); //$NON-NLS-1$
			boolean serialConnection = false;
			// The serial preference is read only when ethernet is in use, since both are needed.
			// For example, ethernet false skips the second lookup and gives false.
			if (ethernetConnection) {
				serialConnection = motionDevice.getUsersConnectionPreference("SERIAL_SETTINGS_IN_USE"); //$NON-NLS-1$
			}
			isDualConnectionsDevice = ethernetConnection && serialConnection;
		}
		return isDualConnectionsDevice;
	}
}
