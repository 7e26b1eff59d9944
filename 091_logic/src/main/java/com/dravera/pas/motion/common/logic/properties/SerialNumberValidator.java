package com.dravera.pas.motion.common.logic.properties;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

public class SerialNumberValidator implements IPropertyValidator<String> {

	private String errorMessage = ""; //$NON-NLS-1$

	private static final int MAX_SERIAL_NUMBER_LENGTH = 12;

	private MotionDevice excludedDevice;

	private MotionProject project;

	public SerialNumberValidator(MotionProject project, MotionDevice motionDeviceToExcludeFromCheck) {
		this.excludedDevice = motionDeviceToExcludeFromCheck;
		this.project = project;
	}

	/**
	 * Checks run in order (digits, length, uniqueness) and stop at the first failure, so
	 * errorMessage names only that failure. An empty string passes all three.
	 */
	public boolean validateProperty(String enteredSerialNumber) {
		// Passing null throws, because containsOnlyDigits calls length() on it.
		boolean isSerialNumberValid = containsOnlyDigits(enteredSerialNumber);
		if (isSerialNumberValid) {
			isSerialNumberValid = validateMaxLength(enteredSerialNumber);
		}
		if (isSerialNumberValid) {
			isSerialNumberValid = validateSerialNumberIsUnique(enteredSerialNumber);
		}
		return isSerialNumberValid;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Validates that the given serial number is unique within the whole 
	 * project. Only the given device will be excluded from this check.
	 * 
	 * @param enteredSerialNumber the serial number to validate
	 * 
	 * @return <code>true</code> if the serial number is unique and <code>false</code>
	 * otherwise.
	 */
	protected boolean validateSerialNumberIsUnique(String enteredSerialNumber) {

		// Only validated uniqueness if serial number was entered
		if (!enteredSerialNumber.equals("")) { //$NON-NLS-1$

			// Check if serial number was added
			for (MotionDevice motionDevice : ProjectInspectorUtils.getAllMotionDevicesFromProject(this.project)) {

				// The serial number is read through the wrapper for each device in the project.
				MotionDeviceWrapper currentDeviceWrapper = new MotionDeviceWrapper(motionDevice);
				String currentSerialNumber = currentDeviceWrapper.getSerialNumber();

				// equals on the entered value keeps a null stored serial number from matching.
				boolean serialNumbersEqual = enteredSerialNumber.equals(currentSerialNumber);

				// Exclude given device from uniqueness check
				if (excludedDevice != null) {

					// Device is not equal to excluded device
					if (excludedDevice != motionDevice) {

						// Device does not have unique serial number
						if (serialNumbersEqual) {
							errorMessage = Messages.NewDeviceWizard_Validation_Duplicate_SerialNumber;
							return false;
						}
					}
				} else {

					// No device is excluded

					// Device does not have unique serial number
					if (serialNumbersEqual) {
						errorMessage = Messages.NewDeviceWizard_Validation_Duplicate_SerialNumber;
						return false;
					}
				}
			}

			// All devices checked and no duplicate was found
			return true;
		}

		// No serial number entered
		return true;
	}

	/**
	 * Checks if the given {@code String} contains only digits.
	 * 
	 * @param s the {@code String} to check. Must not be <code>null</code>.
	 * 
	 * @return <code>true</code> if the given {@code String} contains only digits,
	 * <code>false</code> otherwise.
	 */
	private boolean containsOnlyDigits(String s) {
		boolean containsOnlyDigits = true;
		for (int i = 0; i < s.length(); i++) {
			// Character.isDigit accepts Unicode digits from other scripts as well as ASCII 0-9.
			if (!Character.isDigit(s.charAt(i))) {
				errorMessage = Messages.NewDeviceWizard_Validation_Invalid_SerialNumber;
				containsOnlyDigits = false;
				break;
			}
		}
		return containsOnlyDigits;
	}

	/**
	 * Checks if the given {@code String} is not longer than 
	 * {@link #MAX_SERIAL_NUMBER_LENGTH}.
	 * 
	 * @param enteredSerialNumber the {@code String} to check. Must not be <code>null</code>.
	 * 
	 * @return <code>true</code> if the given {@code String} is not longer than
	 * {@link #MAX_SERIAL_NUMBER_LENGTH}, <code>false</code> otherwise.
	 */
	private boolean validateMaxLength(String enteredSerialNumber) {
		boolean maxLenghtOK = true;
		// The limit is inclusive: 12 characters pass and 13 fail.
		if (enteredSerialNumber.length() > MAX_SERIAL_NUMBER_LENGTH) {
			errorMessage = ResourceStringFormatter.formatResource(
					Messages.NewDeviceWizard_Validation_SerialNumber_MaxLength, 
					Integer.toString(MAX_SERIAL_NUMBER_LENGTH));
			maxLenghtOK = false;
		}
		return maxLenghtOK;
	}

}
