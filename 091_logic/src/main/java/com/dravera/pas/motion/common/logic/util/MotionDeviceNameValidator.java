/*
 * Checks a proposed device name and returns the first error message that applies, or null when the
 * name passes every check. The order is fixed: empty, too long, invalid character, already used in
 * the project, starts with a digit, ends with an underscore.
 */
package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.List;

/**
 * Helper class to check the name of a motion device.
 */
public class MotionDeviceNameValidator {

	/**
	 * Only inserted into the too-long message; the length test itself is made by
	 * ProjectInspectorUtils.isNameTooLong.
	 */
	private static final int MAX_NAME_LENGTH = 55;

	

	public static String getValidationError(String name, MotionProject mproject, MotionDevice motionDeviceToEcludeFromChecks) {
		String error = null;
		Character invalidChar = ProjectInspectorUtils.isCharactersInvalid(name);
		if (name == null || name.length() == 0) {
			error = Messages.NewDeviceWizard_Validation_Name_Length_TooShort;
		} else if (ProjectInspectorUtils.isNameTooLong(name)) {
			error = ResourceStringFormatter.formatResource(Messages.NewDeviceWizard_Validation_Name_Length_TooLong, Integer.toString(MAX_NAME_LENGTH));
		}else if(invalidChar != null){
			// The offending character goes through StringUtils.doubleTheAmpersand before it is put
			// into the message.
			error = ResourceStringFormatter.formatResource(Messages.NewDeviceWizard_Validation_Name_InvalidCharacter, StringUtils.doubleTheAmpersand(invalidChar));
		}else if (isDeviceNameInUse(name, mproject, motionDeviceToEcludeFromChecks)) {
			error = Messages.NewDeviceWizard_Validation_Name_InUse;
		}else if (name != null && name.length() > 0 && Character.isDigit(name.charAt(0)))  {
			error = Messages.NewDeviceWizard_Validation_Name_Start_Number;
		}else if (name != null && name.length() > 0 && name.endsWith("_"))  {
			error = Messages.NewDeviceWizard_Validation_Name_End_Underscore;
		}

		return error;
	}

	/**
	 * Gets every device of the project and asks MotionDeviceTypeHelper whether the name is taken,
	 * passing along the device to leave out of the check.
	 */
	private static boolean isDeviceNameInUse(String name, MotionProject mproject, MotionDevice motionDeviceToEcludeFromChecks) {
		List<MotionDevice> allMotionDevicesFromProject = ProjectInspectorUtils.getAllMotionDevicesFromProject(mproject);
		return MotionDeviceTypeHelper.doesDeviceNameAlreadyExist(name, allMotionDevicesFromProject, motionDeviceToEcludeFromChecks);
	}

}
