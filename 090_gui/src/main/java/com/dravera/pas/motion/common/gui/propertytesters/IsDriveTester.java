package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * Checks whether the selected device is a drive or not
 * 
 */
public class IsDriveTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isDrive = false;
		// The receiver only has to be a list; the device itself comes from the project tree, not
		// from the receiver.
		if (receiver instanceof List) {
			MotionDevice device = PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
			if (device != null) {
				// The false flag is passed as given to the type helper.
				isDrive = MotionDeviceTypeHelper.isDeviceDrive(device, false);
			}
		}
		return isDrive;

	}
}
