/*
 * Declares a whole-object validate() and one boolean check per FunctionIO property: connections,
 * naming, activity flags, connection count limits, power flow, dependencies and mapping.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIODependencyContainer;

import org.eclipse.emf.common.util.EList;

public interface FunctionIOValidator {
	boolean validate();

	boolean validateConnectedIOIDs(EList<String> value);
	boolean validateNameID(String value);
	boolean validateIsConnectionRequired(boolean value);
	boolean validateActive(boolean value);
	/**
	 * Minimum and maximum connection counts are checked by separate methods; no check here takes
	 * both bounds together.
	 */
	boolean validateMinNoConnections(int value);
	boolean validateMaxNoConnections(int value);
	boolean validatePowerFlow(int value);
	boolean validateFunctionIODependencyContainer(FunctionIODependencyContainer value);
	boolean validateInternalMapping(String value);
	boolean validateIOMappingType(int value);
	boolean validateInternalConnected(boolean value);
	boolean validateDownloadWhenInactive(boolean value);
}
