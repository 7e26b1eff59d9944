package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Checks whether a connection to the selected device is not permitted
 */
public class IsMotionDeviceConnectionNotPermittedTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isConnectionNotPermitted = false;
		// The receiver is not used; the first device selected in the project tree decides.
		MotionDevice device = PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
		if (device != null) {
			// With no device selected the result is false.
			isConnectionNotPermitted = MotionDeviceInspectorUtils.isConnectionNotPermitted(device);
		}
		return isConnectionNotPermitted;
	}
}
