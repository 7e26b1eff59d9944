/*
 * Checked exception, built from either a message or a cause, that reports why a new SafetyCard
 * configuration could not be created.
 */
package com.dravera.pas.motion.safetycard.common.logic.project;

/**
 * Thrown when a new SafetyCard configuration cannot be created.
 */
public class NewSafetyCardConfigCreationException extends Exception
{

    private static final long serialVersionUID = 9114270128056163511L;

    public NewSafetyCardConfigCreationException(String message)
    {
        super(message);
    }

    public NewSafetyCardConfigCreationException(Exception ex)
    {
        super(ex);
    }
}
