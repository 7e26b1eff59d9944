/*
 * Declares a whole-object validate() and a check on a candidate list of fieldbus Structure values,
 * both returning a boolean.
 */
package com.dravera.pas.profibus.model.validation;

import com.dravera.pas.fieldbus.model.Structure;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.profibus.model.ProfibusIOPoint}.
 */
public interface ProfibusIOPointValidator {
	boolean validate();

	boolean validateStructures(EList<Structure> value);
}
