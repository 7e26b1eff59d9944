/*
 * Serializable view of one resource's flat instance table: the list of IFlatInstance entries, the
 * resource name, one entry exposed separately as the global instance, and the root of the instance
 * LNS tree.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import java.io.Serializable;
import java.util.List;

/**
 * The flat (not nested) instance table of a resource, as written into the output.
 */
public interface IFlatInstanceTable extends Serializable {
    
    public List<IFlatInstance> getInstances();
    
    public String getResourceName();
    
    public IFlatInstance getGlobalInstance();
    
    /**
     * @return the root of the instance LNS
     */
    public IInstanceTableLnsNode getInstanceLns();
    
}
