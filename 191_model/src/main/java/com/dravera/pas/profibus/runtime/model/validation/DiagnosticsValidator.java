package com.dravera.pas.profibus.runtime.model.validation;

/**
 * A sample validator interface for {@link com.dravera.pas.profibus.runtime.model.Diagnostics}.
 * This doesn't really do anything, and it's not a real EMF artifact.
 */
public interface DiagnosticsValidator {
	/**
	 * Checks the whole object. No implementation is shown, so a true result carries no rule beyond
	 * the one each implementer defines.
	 */
	boolean validate();

	/**
	 * Each per-feature check takes the candidate value as a parameter, so it can be run on a value
	 * that has not been set yet.
	 */
	boolean validateDeviceError(boolean value);
	boolean validateModulbusError(boolean value);
	boolean validateStSnpError(boolean value);
	boolean validateSnpRtflError(boolean value);
	boolean validateInvalidData(boolean value);
	boolean validateDeviceWarning(boolean value);
	boolean validateFsForceingActive(boolean value);
	boolean validateFsSnpError(boolean value);
	boolean validateStForcingActive(boolean value);
}
