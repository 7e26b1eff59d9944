/*
 * Declares a whole-object boolean check and a check on the axis feature, whose value arrives as
 * one EMF EList holding the Current_Axis entries.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Axis;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Sx6}.
 */
public interface Current_Sx6Validator {
	boolean validate();

	boolean validateAxis(EList<Current_Axis> value);
}
