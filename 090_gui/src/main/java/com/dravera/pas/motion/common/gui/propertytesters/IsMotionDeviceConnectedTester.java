/*
 * Answers true only when the receiver is a list and the first device selected in the project tree
 * is connected.
 */
package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * Checks whether the selected device is connected or not
 * 
 */
public class IsMotionDeviceConnectedTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isMotionDeviceConnected = false;
		// The receiver is only checked for being a list. The device itself comes from the project
		// tree selection, and no selected device gives false.
		if (receiver instanceof List) {
			MotionDevice device = PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
			if (device != null) {
				isMotionDeviceConnected = MotionDeviceInspectorUtils.isDeviceConnected(device);
			}
		}
		return isMotionDeviceConnected;
	}
}
