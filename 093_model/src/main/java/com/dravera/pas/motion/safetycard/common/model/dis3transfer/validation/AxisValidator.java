/*
 * Declares boolean checks for an axis: one whole-object check plus one per feature, with the id
 * passed as a String and the steps as an EMF EList of Step.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Step;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis}.
 */
public interface AxisValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateStep(EList<Step> value);
}
