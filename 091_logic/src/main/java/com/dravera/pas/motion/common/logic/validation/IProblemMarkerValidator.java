package com.dravera.pas.motion.common.logic.validation;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * Interface that validators must implement to provide validation and the ability to create problem markers.
 *
 */
public interface IProblemMarkerValidator {

	/**
	 * @return the type attribute of the problem markers created by this validator.
	 */
	public String getMarkerTypeAttribute();

	/**
	 * Build an error message for the given parameters.
	 * @param objs parameters of the error message.
	 * @return the error message.
	 */
	public String buildErrorMessage(Object[] objs);

	/**
	 * Get the motion project that needs to be validated by this validator.
	 * @return the motion project that needs to be validated by this validator.
	 */
	public MotionProject getProjectToValidate();

	/**
	 * Get the map of parameters for this validator's error message.
	 * @return the map of parameters for this validator's error message.
	 */
	public Map<String, Object> getContextEntries();

	/**
	 * Validate the changes that the notifications indicate.
	 * @param note the notification with the changes that need to be validated.
	 */
	public void validate(Notification note);
	
	/**
	 * Get the EObject that the validator is observing.
	 * @return the EObject that the validator is observing.
	 */
	public EObject getObserveredEObject();

	/**
	 * This will validate completely the entire motion project.
	 */
	public void validate();

}
