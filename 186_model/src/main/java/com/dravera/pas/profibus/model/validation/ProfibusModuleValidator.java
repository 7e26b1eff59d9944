/*
 * Declares boolean checks for a Profibus module: validate() for the whole module, plus checks on
 * candidate input and output lists, a module definition and an int container ID.
 */
package com.dravera.pas.profibus.model.validation;

import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.profibus.model.ProfibusModule}.
 */
public interface ProfibusModuleValidator {
	boolean validate();

	boolean validateInputs(EList<ProfibusInput> value);
	boolean validateOutputs(EList<ProfibusOutput> value);
	boolean validateModuleDefinition(ProfibusModuleDefinition value);
	boolean validateContainerID(int value);
}
