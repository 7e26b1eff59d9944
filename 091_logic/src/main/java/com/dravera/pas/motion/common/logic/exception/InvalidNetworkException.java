package com.dravera.pas.motion.common.logic.exception;

/**
 * Exception thrown when a network is invalid
 */
public class InvalidNetworkException extends Exception {

    private static final long serialVersionUID = -1295039193371742098L;

    /**
     * Message constants callers pass to the constructor, so matching texts stay identical.
     */
    public static final String NETWORK_CANNOT_BE_NULL           = "Network can not be null";
    public static final String CAN_NETWORK_MUST_HAVE_VALID_ROOT_DEVICE = "CAN Network must have valid root device";

    /**
     * @param message 
     *            Exception message
     */
    public InvalidNetworkException(String message) {
        super(message);
    }
}
