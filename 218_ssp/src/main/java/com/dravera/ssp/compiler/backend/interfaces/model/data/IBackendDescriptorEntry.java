/*
 * Serializable description of one data item: offset, data size, element counts, raw int codes,
 * variable name, instance path, ranges, protection state, and channel and extension flags.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.io.Serializable;
import java.util.List;

public interface IBackendDescriptorEntry extends Serializable {
    
    public long getOffset();
    
    public long getDataSize();
    
    public int getNumberOfElements();
    
    /**
     * Type, storage class, symbol class and location are plain ints rather than enums, so their
     * encoding lives in implementations.
     */
    public int getTypeEnum();
    
    public int getStorageClass();
    
    public int getSymbolClass();
    
    public int getLocation();
    
    public String getVarName();
    
    public boolean isChannelAonly();
    
    public long getArrayElements();
    
    public List<IRange> getRanges();
    
    public EProtectionState getProtectionState();
    
    public boolean isExtension();
    
    public String getInstancePath();
    
}
