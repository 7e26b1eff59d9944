/*
 * Declares boolean checks for a runtime configuration: one for the object as a whole and one for
 * each feature, taking that feature's candidate value. The interface fixes only the signatures,
 * and the rules for validity belong to implementing classes.
 */
package com.dravera.pas.profibus.runtime.model.validation;

import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration}.
 * This doesn't really do anything, and it's not a real EMF artifact.
 */
public interface ProfibusRuntimeConfigurationValidator {
	boolean validate();

	/**
	 * The collection features (modules, consumptions, productions) hand the whole EMF list to one
	 * call.
	 */
	boolean validateModules(EList<ProfibusRuntimeModule> value);
	boolean validateByteSwap(boolean value);
	/**
	 * Object-typed arguments such as this one may be null.
	 */
	boolean validateDiagnostics(Diagnostics value);
	boolean validateRioGenericConfiguration(ProfibusRioGenericConfiguration value);
	boolean validateConsumptions(EList<ProfibusConsumption> value);
	boolean validateProductions(EList<ProfibusProduction> value);
}
