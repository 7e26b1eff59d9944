/*
 * Read-only, serializable view of one entry in a flat instance table. Each entry carries its own
 * number and its parent's number, its names and access strings, its offset in the parent, its task
 * and code index, an init offset and size, its POU type and its protection state. Nesting is
 * recorded only through the parent number, because the table itself is a plain list.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.io.Serializable;

/**
 * One instance of the flat instance table.
 */
public interface IFlatInstance extends Serializable {
    
    public long getInstanceNumber();
    
    public long getParentInstanceNumber();
    
    public String getPouName();
    
    public String getInstanceName();
    
    public String getFullQualifiedInstanceName();
    
    public String getDotSeperatedQualifiedInstanceName();
    
    public String getCodeAccessString();
    
    public String getDataAccessString();
    
    public long getOffsetInParentInstance();
    
    public int getTaskNumber();
    
    public long getCodeIndex();
    
    public long getInitOffset();
    
    public long getInitSize();
    
    public boolean isChannelAonly();
    
    public PouTypeEnum getPouType();
    
    public EProtectionState getProtectionState();
    
    public boolean containsChannelAOnlyData();
    
}
