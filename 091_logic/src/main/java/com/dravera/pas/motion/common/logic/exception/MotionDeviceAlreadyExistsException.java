package com.dravera.pas.motion.common.logic.exception;

/**
 * This exception is thrown when a device of given MotionDevice type and serial number is added which already exists
 * (i.e. it is not unique) in the same network or project and therefore can not be added. 
 */
public class MotionDeviceAlreadyExistsException extends Exception {
     
    private static final long serialVersionUID = 8390304732350117592L;
    /**
     * Standard message text for the constructor when a duplicate device is rejected.
     */
    public static final String MOTION_DEVICE_MUST_BE_UNIQUE = "A MotionDevice must be unique in each project";

    /**
     * @param message 
     *            Exception message
     */
    public MotionDeviceAlreadyExistsException(String message) {
        super(message);
    }

}
