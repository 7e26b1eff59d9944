package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;

import java.nio.ByteOrder;
import java.util.List;

/**
 * Interface of IInitialeInformation to calculate initval data for PROFIT
 *
 */
public interface ICalculateInitializerBytes {

    /**
     * returns initialized bytes for PROFIT
     * 
     * @param template template with initvalue source data
     * @param instanceOrder instance order to handle interfaces
     * 
     * @return initialized byte array 
     */
    byte[] calculateBytesFor(IBackendInitializerTemplate template, ByteOrder instanceOrder);

    /**
     * returns errors of initial value calculation
     * 
     * @return true, if errors exist
     */
    boolean hasErrors();

    /**
     * returns the errors of initial value calculation
     * 
     * @return list with exceptions of errors 
     */
    List<Exception> getErrors();
}
