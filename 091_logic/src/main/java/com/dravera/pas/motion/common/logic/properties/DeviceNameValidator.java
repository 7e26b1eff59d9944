/*
 * Checks a proposed device name by passing it to MotionDeviceNameValidator together with the
 * project and device fixed at construction. Any failure text is kept so that getErrorMessage can
 * report it after validateProperty returns false.
 */
package com.dravera.pas.motion.common.logic.properties;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.MotionDeviceNameValidator;
import com.dravera.pas.motion.common.model.MotionDevice;

public class DeviceNameValidator implements IPropertyValidator<String> {
	
	private MotionProject motionProject;
	
	private String errorMessage = ""; //$NON-NLS-1$
	
	private MotionDevice motionDevice;
	
	public DeviceNameValidator(MotionProject project, MotionDevice device) {
		this.motionProject = project;
		this.motionDevice = device;
	}
	
	/**
	 * Validates {@code deviceName}.
	 *
	 */
	public boolean validateProperty(String deviceName) {
		String validationError = MotionDeviceNameValidator.getValidationError(deviceName, motionProject, motionDevice);
		if (validationError == null) {
			return true;
		} else {
			// A later call that succeeds does not clear this message, so read it only after a
			// false result.
			this.errorMessage = validationError;
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getErrorMessage() {
		return this.errorMessage;
	}
}
