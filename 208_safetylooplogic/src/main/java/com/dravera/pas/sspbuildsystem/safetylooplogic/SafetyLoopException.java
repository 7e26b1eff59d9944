/*
 * Carries the message of a safety loop failure as a checked exception, so every caller of a check
 * must catch or declare it.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

/**
 * Raised when the safety loop finds a safety-relevant difference between the engineering model
 * and the model read back from the build output (the shadow model), or when a build step that
 * the safety loop relies on cannot be completed. The message says which difference was found.
 */
public class SafetyLoopException extends Exception
{
    private static final long serialVersionUID = -4411370260513052716L;

    /**
     * @param safetyLoopError a description of the difference or failure
     */
    public SafetyLoopException(String safetyLoopError)
    {
        // The message is the only data kept.
        super(safetyLoopError);
    }
}
