/*
 * Declares boolean checks for a multiple module: validate() for the whole object, a candidate IO
 * point list, and the fixed flag.
 */
package com.dravera.pas.profibus.model.validation;

import com.dravera.pas.profibus.model.ProfibusIOPoint;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.profibus.model.ProfibusMultipleModule}.
 */
public interface ProfibusMultipleModuleValidator {
	boolean validate();

	boolean validateIopoints(EList<ProfibusIOPoint> value);
	boolean validateFixed(boolean value);
}
