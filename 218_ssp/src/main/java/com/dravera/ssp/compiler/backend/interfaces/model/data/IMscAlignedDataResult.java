/*
 * Empty marker shared by the aligned-data results and their error results.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

public interface IMscAlignedDataResult {
    
}
