package com.dravera.pas.hwconfig.ui.internal.billing.engine;

/**
 * This exception should be thrown when a bill of materials operation
 * cannot be completed on a given device.
 *
 *
 */
public class DeviceBOMException extends Exception {

    /**
     * The fixed serialVersionUID keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 1393751706553737118L;

    public DeviceBOMException(String msg) {
        super(msg);

    }

    public DeviceBOMException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
