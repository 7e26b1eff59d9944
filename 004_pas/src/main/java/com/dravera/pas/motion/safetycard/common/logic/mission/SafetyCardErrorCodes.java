/*
 * Ties each error kind to a code string and tests reported errors by substring search, either one
 * error at a time or a whole list.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.Errors;

import java.util.List;

/**
 * The enum SafetyCardErrorCodes lists error codes reported by the dis module.
 * Besides, it checks whether a reported error matches its corresponding error code.
 */
public enum SafetyCardErrorCodes {
    MissingConfig(SafetyCardErrorCodeConstants.CONFIGURATION_FILE_IS_MISSING),
    CheckSumMissmatch(SafetyCardErrorCodeConstants.CONFIGURATION_INVALID_SAFETY_CRC),
    AttributeMissingError(SafetyCardErrorCodeConstants.CONFIGURATION_ATTRIBUTE_IS_MISSING),
    AttributeInvalidError(SafetyCardErrorCodeConstants.CONFIGURATION_ATTRIBUTE_IS_INVALID),
    ParameterValidationError(SafetyCardErrorCodeConstants.CONFIGURATION_PARAMETER_VALIDATION_FAILED),
    /**
     * These two use localized message text instead of a code, so they match when the error text
     * contains that message.
     */
    CommunicationError(Messages.Mission_Communication_Error),
    TimeoutError(Messages.APMCMission_DefaultTimeoutMessage);

    private final String _code;

    SafetyCardErrorCodes(final String code) {
        _code = code;
    }

    public String getErrorCode() {
        return _code;
    }

    public boolean checkErrorCode(final Errors error) {
        return checkErrorCode(error.getDisplayableError());
    }

    /**
     * Both sides are lowercased, so "O21-I10 file not found" matches MissingConfig; a null error
     * throws NullPointerException.
     */
    public boolean checkErrorCode(final String error) {
            return error.toLowerCase().contains(_code.toLowerCase());
    }

    /**
     * An empty list returns false rather than the true that allMatch alone would give; a single
     * non-matching error also returns false.
     */
    public boolean allErrorsMatch(final List<Errors> errors) {
        if (!errors.isEmpty() && errors.stream().allMatch((error) -> checkErrorCode(error))) {
            return true;
        }
        return false;
    }
}
