package com.dravera.ssp.compiler.common.interfaces;

/**
 * Question interface to paramterlist over an enum if it can handled static or not
 *
 */
public interface IDeviceStackLimit {

    /**
     * @return true if dynamic stack handling is needed
     */
    boolean isDynamicStack();

}
