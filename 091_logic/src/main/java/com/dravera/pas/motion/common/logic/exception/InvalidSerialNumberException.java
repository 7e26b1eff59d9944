package com.dravera.pas.motion.common.logic.exception;

/**
 * This exception is thrown if a device is added with an invalid serial number 
 */
public class InvalidSerialNumberException extends Exception {
    /**
     * Has only the default constructor, so it carries no message.
     */
    private static final long serialVersionUID = 1L;
}
