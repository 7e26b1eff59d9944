/*
 * Declares boolean checks for a UAIDeviceConfiguration: validate() takes no argument, and each
 * other method checks one feature against a candidate value.
 */
package com.dravera.pas.platform.uai.model.validation;

import com.dravera.pas.platform.uai.model.Group;

import java.util.ArrayList;

/**
 * A validator interface for {@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration}.
 */
public interface UAIDeviceConfigurationValidator {
	boolean validate();

	boolean validateDeviceInfo(Group value);
	/**
	 * The parameter is a raw ArrayList, so the compiler checks no element types.
	 */
	boolean validateEntities(ArrayList value);
	boolean validateDeviceName(String value);
	boolean validateDeviceProjectName(String value);
}
