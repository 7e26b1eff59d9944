package com.dravera.pas.profibus.runtime.model.validation;

/**
 * A sample validator interface for {@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule}.
 * This doesn't really do anything, and it's not a real EMF artifact.
 */
public interface ProfibusRuntimeModuleValidator {
	boolean validate();

	/**
	 * The String may be null or empty; the interface does not say which is valid.
	 */
	boolean validateContainerName(String value);
	/**
	 * The three octets are checked separately, so a rule that spans all three belongs in validate.
	 */
	boolean validateOctet1(int value);
	boolean validateOctet2(int value);
	boolean validateOctet3(int value);
}
