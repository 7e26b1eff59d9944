/*
 * Declares validate() for a whole component, plus checks on its input and output lists, both typed
 * as EList of MLadderPoint.
 */
package com.dravera.pas.pmulti.migration.model.validation;

import com.dravera.pas.pmulti.migration.model.MLadderPoint;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MComponent}.
 */
public interface MComponentValidator {
	boolean validate();

	boolean validateInputs(EList<MLadderPoint> value);
	boolean validateOutputs(EList<MLadderPoint> value);
}
