/*
 * Declares boolean checks for an Entity: validate() takes no argument, and each other method
 * checks one feature against a candidate String value.
 */
package com.dravera.pas.platform.uai.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.platform.uai.model.Entity}.
 */
public interface EntityValidator {
	boolean validate();

	boolean validateProcessName(String value);
	boolean validateLogicalId(String value);
	boolean validatePhysicalId(String value);
	boolean validateTypeId(String value);
	boolean validateProcessState(String value);
	boolean validateSystemEntityState(String value);
}
