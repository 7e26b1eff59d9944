/*
 * Declares validate() for a whole deployment, plus checks on an instance path, a device name and a
 * boolean standard flag.
 */
package com.dravera.pas.pmulti.migration.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MDeployment}.
 */
public interface MDeploymentValidator {
	boolean validate();

	boolean validateInstancePath(String value);
	boolean validateDeviceName(String value);
	boolean validateStandard(boolean value);
}
