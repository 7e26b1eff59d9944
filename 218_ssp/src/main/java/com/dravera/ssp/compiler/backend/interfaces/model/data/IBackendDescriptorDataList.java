/*
 * Serializable list of descriptor entries with size, indexed access, bulk access and appending.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;
import java.util.List;

public interface IBackendDescriptorDataList extends Serializable {
    
    public int size();
    
    public boolean add(final IBackendDescriptorEntry entry);
    
    /**
     * Takes another descriptor list, not a Collection. getComparableSize is a separate value from
     * size.
     */
    public boolean addAll(final IBackendDescriptorDataList list);
    
    public IBackendDescriptorEntry get(final int i);
    
    public List<IBackendDescriptorEntry> getAll();
    
    public int getComparableSize();
}
