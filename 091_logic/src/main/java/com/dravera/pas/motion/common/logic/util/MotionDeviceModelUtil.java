/*
 * Changes the axis count of a device's drive capability by wrapping the device's drive capability
 * and the new count in a DriveMotionCapabilityNumberOfAxisModifier, which EMFResourceModifier
 * applies without undo or redo support.
 */
package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.DriveMotionCapabilityNumberOfAxisModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;

public class MotionDeviceModelUtil {

	public static void changeDriveMotionCapabilityNumberOfAxis(MotionDevice motionDevice, int axisNo)throws ExecutionException {

		DriveMotionCapability driveMotionCapability = motionDevice.getDriveMotionCapability();
		
		if (driveMotionCapability != null) {
			DriveMotionCapabilityNumberOfAxisModifier numberOfAxisForDriveMotionCapabilityModifier = new DriveMotionCapabilityNumberOfAxisModifier(driveMotionCapability, axisNo);
			EMFResourceModifier.modifyWithoutUndoRedoSupport(numberOfAxisForDriveMotionCapabilityModifier);
		} else {

			String message = Messages.MotionDeviceModelUtil_CanNotChangeNumberOfDriveAxis + motionDevice.getName();
			throw new ExecutionException(message);
		}
	}
}
