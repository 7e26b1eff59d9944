/*
 * Adds backend values to the common task configuration as getter and setter pairs, so the backend
 * can fill them in after the object exists. The output mask is passed as a raw byte array.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;

/**
 * Task configuration with the data the backend adds: code index, program instance number,
 * maximum stack usage and output mask.
 */
public interface IBackendTaskConfiguration extends ITaskConfiguration {
    
    public long getCodeIndex();
    
    public void setCodeIndex(long codeIndex);
    
    public long getProgrammInstanceNumber();
    
    public void setProgrammInstanceNumber(long programmInstanceNumber);
    
    public byte[] getOutputMask();
    
    public void setOutputMask(byte[] outputMask);
    
    public long getMaximumStackUsage();
    
    public void setMaximumStackUsage(long maximumStackUsage);
    
}
