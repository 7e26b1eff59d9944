package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * Checks whether the selected object is a valid Motion Device or not
 * 
 */
public class IsMotionDeviceTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isMotionDevice = false;
		// True exactly when the first item selected in the project tree resolves to a motion
		// device; the receiver is ignored.
		MotionDevice device = PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
		isMotionDevice = device != null;
		return isMotionDevice;
	}
}
