package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Axis}.
 */
public interface Current_AxisValidator {
	/**
	 * Same contract as CurrentValidator, declared separately for the per-axis type.
	 */
	boolean validate();

	boolean validateReactive_current(String value);
}
