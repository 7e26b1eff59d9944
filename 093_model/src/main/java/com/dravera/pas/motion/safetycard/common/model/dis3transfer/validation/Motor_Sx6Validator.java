/*
 * Declares a whole-object boolean check and a check on the axis feature, which receives all
 * Motor_Axis entries together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Axis;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Sx6}.
 */
public interface Motor_Sx6Validator {
	boolean validate();

	boolean validateAxis(EList<Motor_Axis> value);
}
