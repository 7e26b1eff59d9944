package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.Optional;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester that determines if the initialization value of an application parameter is valid or not.
 */
public class ValidInitializationValuePropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof ApplicationParameter) {
			ApplicationParameter parameter = (ApplicationParameter) receiver;
			// The third argument is passed as true so the current value is checked as an
			// initialization value; a missing error means valid.
			Optional<APError> error = APController.validateValue(parameter, parameter.getValue(), true);
			// If no error exist, then we've got a valid initialization value
			return !error.isPresent();
		}
		return false;
	}
}
