/*
 * Lists the three kinds of safety card validation result.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

public interface IValidationConstants {
    public enum SafetyCardValidationResultType {
        IO,
        UNIT_CONVERSION,
        RANGE;
    }
}
