package com.dravera.pas.motion.common.logic.validation;

import org.eclipse.emf.ecore.EObject;

/**
 * Common interface for classes that need to provide IProblemMarkerValidator and that offer a method to determine if
 * they can validate a specific object.
 *
 */
public interface IProblemMarkerValidatorFactory {

	/**
	 * Checks if a validator of IProblemMarkerValidator type can validate a given object. 
	 * @param project the object that needs to be validated.
	 * @return true if it can validate the object.
	 */
	public abstract boolean canValidate(EObject project);

	/**
	 * Creates an IProblemMarkerValidator with the correct type and with the given EObject that needs to be validated
	 * @return the validator
	 */
	public abstract IProblemMarkerValidator createValidator(EObject motionResourceEObject);

}
