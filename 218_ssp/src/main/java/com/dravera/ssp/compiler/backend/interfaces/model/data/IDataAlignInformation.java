/*
 * A mutable pair of long size and offset, shared by the backend templates, objects and lists.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

public interface IDataAlignInformation {
    
    public long getSize();
    
    public void setSize(final long size);
    
    public long getOffset();
    
    public void setOffset(final long offset);
    
}
