package com.dravera.pas.motion.common.logic.exception;

/**
 * Generic MotionCommException created for any problems communication with the Controller
 */
public class MotionCommException extends Exception {
    /**
     * Wraps only a message; no cause is chained.
     */
    private static final long serialVersionUID = -771653963587927481L;

    /**
     * The generic Constructor for MotionCommException
     * 
     * @param message
     */
    public MotionCommException(String message) {
        super(message);
    }

}
