/*
 * A checked exception that the readers, the hex decoder and the compare methods throw; it carries
 * a message, a cause or both.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

/**
 * Raised when an xml or bin file can't be read, or when the two don't match up while looping
 * through them.
 */
public class SafetyloopException extends Exception {

    private static final long serialVersionUID = 1L;

    public SafetyloopException(String message) {
        super(message);
    }

    public SafetyloopException(Throwable cause) {
        super(cause);
    }

    public SafetyloopException(String message, Throwable cause) {
        super(message, cause);
    }
}
