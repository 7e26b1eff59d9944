/*
 * Declares a whole-container validate() and a check over a String-to-String dependency map.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import org.eclipse.emf.common.util.EMap;

public interface FunctionIODependencyContainerValidator {
	boolean validate();

	boolean validateFunctionIODependencys(EMap<String, String> value);
}
