/*
 * Declares a whole-object boolean check and a check on the axis feature, which receives the
 * configuration's Axis entries together as one EMF EList.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig}.
 */
public interface FunctionConfigValidator {
	boolean validate();

	boolean validateAxis(EList<Axis> value);
}
