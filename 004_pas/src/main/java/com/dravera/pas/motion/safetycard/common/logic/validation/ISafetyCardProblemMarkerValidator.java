package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.validation.IProblemMarkerValidator;

/**
 * Interface for safety card problem marker validations.
 */
public interface ISafetyCardProblemMarkerValidator extends IProblemMarkerValidator {
    /**
     * Returns the id of the related axis.
     * 
     * @return id axisId
     */
    int getRelatedAxisId();
}
