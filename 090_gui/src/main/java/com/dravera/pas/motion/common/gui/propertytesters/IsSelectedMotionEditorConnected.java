/*
 * Answers whether the device of the active motion device editor is connected; the receiver
 * selection is not used.
 */
package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.editors.IMotionDeviceEditor;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.expressions.PropertyTester;

/**
 * 
 * Checks whether the selected motion editor's device is connected or not.
 * 
 */
public class IsSelectedMotionEditorConnected extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean isConnected = false;
		IMotionDeviceEditor activeIMotionDeviceEditor = GUIUtils.getActiveIMotionDeviceEditor();
		// No active editor, or an editor without a device, gives false rather than an error.
		if (activeIMotionDeviceEditor != null) {
			MotionDevice device = activeIMotionDeviceEditor.getDevice();
			if (device != null) {
				isConnected = MotionDeviceInspectorUtils.isDeviceConnected(device);
			}
		}
		return isConnected;
	}
}
