package com.dravera.pas.motion.safetycard.common.logic.validation;

/**
 * This exception signals that a value does not convert to a whole number.
 */
public class DoesNotConvertToWholeNumberException extends Exception {
    /**
     * Thrown with no message or cause. Callers use only its type to detect a value that is not
     * whole.
     */
    private static final long serialVersionUID = 8223026279317637798L;
}
