/*
 * Answers whether the first device selected in the project tree has a network node, as found by
 * NetworkInspectorUtils.
 */
package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * Checks whether the device selected in the project Manager tree has a network node
 * 
 */
public class IsNetworkNodeTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isNetworkNode = false;
		MotionDevice selectedDevice = PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
		NetworkInspectorUtils nu = new NetworkInspectorUtils();
		NetworkNode networkNode = null;
		try {
			networkNode = nu.getNetworkNode(selectedDevice);
		} catch (ExecutionException e) {
			MotionLogger.logWarning("Error retrieving Network for Device"); //$NON-NLS-1$
		}
		isNetworkNode = networkNode != null;
		return isNetworkNode;
	}
}
