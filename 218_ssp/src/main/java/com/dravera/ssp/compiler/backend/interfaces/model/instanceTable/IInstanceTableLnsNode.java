/*
 * Serializable tree node that carries a name, a protection state and child nodes. Walking down
 * from the root given by IFlatInstanceTable.getInstanceLns reaches every node.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.constants.EProtectionState;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the LNS of instances; nodes without an instance carry a null instance number.
 */
public interface IInstanceTableLnsNode extends Serializable {
    
    public String getName();
    
    public Long getInstanceNumber();
    
    public List<IInstanceTableLnsNode> getChildren();
    
    public EProtectionState getProtectionState();
    
}
