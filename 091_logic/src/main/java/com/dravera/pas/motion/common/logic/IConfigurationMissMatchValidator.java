/*
 * Declares validators contributed through the extension point named by EXTENSION_POINT_ID, whose
 * implementing class is read from the attribute EXTENSION_POINT__KEY.
 */
package com.dravera.pas.motion.common.logic;

import com.dravera.pas.motion.common.model.MotionDevice;

public interface IConfigurationMissMatchValidator
{
	final String EXTENSION_POINT_ID = "com.dravera.pas.motion.common.logic.drive.subModuleConfigMissMatchValidator";
	final String EXTENSION_POINT__KEY = "configMissMatchValidatorClass";

	void setSubModuleForMotionDevice(final MotionDevice motionDevice);

	boolean isValidationRequired();

	public void validate();
}
