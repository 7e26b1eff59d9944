package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.validation.IProblemMarkerValidator;
import com.dravera.pas.motion.common.logic.validation.IProblemMarkerValidatorFactory;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.emf.ecore.EObject;

/**
 * Factory class to create {@link IProblemMarkerValidator} instances.
 * 
 */
public class MotorConfigurationMissMatchValidatorFactory implements IProblemMarkerValidatorFactory {

	/**
	 * Create a new {@link IProblemMarkerValidator} instances for the given parameter value.
	 * 
	 * @see com.dravera.pas.motion.common.logic.validation.IProblemMarkerValidatorFactory#createValidator(org.eclipse.emf.ecore.EObject)
	 */
	public IProblemMarkerValidator createValidator(EObject motionDevice) {
		// The argument must be a MotionDevice, otherwise the cast throws ClassCastException.
		SafetyCard card = SafetyCardConfigUtil.getSafetyCardForMotionDevice((MotionDevice) motionDevice);
		return new MotorConfigurationMissMatchValidator(card);
	}

	/**
	 * Check whether the {@link MotorConfigurationMissMatchValidatorFactory} can create {@link IProblemMarkerValidator} for the given object.
	 * 
	 * @see com.dravera.pas.motion.common.logic.validation.IProblemMarkerValidatorFactory#canValidate(org.eclipse.emf.ecore.EObject)
	 */
	public boolean canValidate(EObject motionDevice) {
		// A validator is offered only when the device has a safety card, the card's project has a
		// motion project, and the linked drive supports the check.
		MotionProject moProj = null;
		SafetyCard card = SafetyCardConfigUtil.getSafetyCardForMotionDevice((MotionDevice) motionDevice);
		if (card != null) {
			// This assumes getProject returns non-null for any card found for the device.
			moProj = SafetyCardConfigUtil.getProject(card).getMotionProject();
		}
		if (card != null && moProj != null && MotorConfigurationMissMatchValidator.isValidationRequired(card)) {
			return true;
		}
		return false;
	}

}
