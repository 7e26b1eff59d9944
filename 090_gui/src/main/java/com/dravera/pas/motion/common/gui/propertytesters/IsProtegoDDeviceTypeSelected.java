/*
 * Answers true when the first item selected in the project tree is a Protego D device. The item
 * may be the device itself or a network node that refers to it.
 */
package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Checks whether the selected device or network node is a Protego D device
 * 
 * 
 */
public class IsProtegoDDeviceTypeSelected extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object)
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		Object o = PropertyTesterUtils.getFirstSelectedItemProjectTree();
		MotionDevice device = null;
		if (o != null) {
			if (o instanceof MotionDevice) {
				device = (MotionDevice) o;
			} else if (o instanceof NetworkNode) {
				NetworkNode node = (NetworkNode) o;
				device = node.getDevice();
			}
			// Only the PMCPROTEGOD device type matches, and a node without a device gives false.
			if (device != null && device.getDeviceType() == DeviceType.PMCPROTEGOD) {
				return true;
			}
		}
		return false;
	}
}
