/*
 * Declares a whole-object boolean check and six String checks: the id, the coupling, and four
 * feedback attributes for type, active state, on delay and off delay.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCConfig}.
 */
public interface SBCConfigValidator {
	boolean validate();

	boolean validateSbc_id(String value);
	boolean validateCoupling(String value);
	boolean validateFbk_type(String value);
	boolean validateFbk_active(String value);
	boolean validateFbk_delay_on(String value);
	boolean validateFbk_delay_off(String value);
}
