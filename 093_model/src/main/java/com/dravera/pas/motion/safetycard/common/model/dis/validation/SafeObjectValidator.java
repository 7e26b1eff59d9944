/*
 * Declares boolean checks for a generic EObject value and the whole object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import org.eclipse.emf.ecore.EObject;

public interface SafeObjectValidator {
	boolean validate();

	boolean validateValue(EObject value);
}
