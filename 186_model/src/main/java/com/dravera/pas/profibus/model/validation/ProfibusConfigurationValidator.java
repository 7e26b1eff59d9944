/*
 * Declares boolean checks for a Profibus configuration: validate() for the whole object, plus nine
 * per-feature checks, each taking a candidate value of that feature's type.
 */
package com.dravera.pas.profibus.model.validation;

import com.dravera.pas.profibus.model.ProfibusModule;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.profibus.model.ProfibusConfiguration}.
 */
public interface ProfibusConfigurationValidator {
	boolean validate();

	boolean validateModules(EList<ProfibusModule> value);
	/**
	 * Unlike the other limits, cycle time is checked as a String.
	 */
	boolean validateCycletime(String value);
	boolean validateByteSwap(boolean value);
	boolean validateDiagnostics(boolean value);
	boolean validateMaxInputBytes(int value);
	boolean validateMaxOutputBytes(int value);
	boolean validateInputBytesRemaining(int value);
	boolean validateOutputBytesRemaining(int value);
	boolean validateMaxModules(int value);
}
