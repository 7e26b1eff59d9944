package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.core.validation.ValidationResult;

/**
 * Holder class to store the results of the validation rules run on a mapping.
 * 
 * 
 */
public class ValidatedMapping {

    /**
     * Both fields are final and may be null; the label provider checks validationResult for null
     * but not mapping.
     */
    private final TypedMapping mapping;
    private final ValidationResult validationResult;

    /**
     * Construct the {@link ValidatedMapping} from the {@link TypedMapping} and
     * the {@link ValidationResult}.
     * 
     * @param mapping
     *            - the mapping that was validated
     * @param validationResult
     *            - the results of the validation of {@code mapping}
     */
    public ValidatedMapping(TypedMapping mapping, ValidationResult validationResult) {
        this.mapping = mapping;
        // A null result is displayed as an error icon with an empty message.
        this.validationResult = validationResult;
    }

    /**
     * Get the value of mapping.
     *
     * @return the mapping
     */
    public TypedMapping getMapping() {
        return mapping;
    }

    /**
     * Get the value of validationResult.
     *
     * @return the validationResult
     */
    public ValidationResult getValidationResult() {
        return validationResult;
    }
}
