package com.dravera.pas.platform.gui.references.extension;

import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;

/**
 * An <code>IReferenceConnectionFilter</code> is used to filter 
 * results when a list of elements is expanded for a reference.
 */
public interface IReferenceConnectionFilter
{
    /**
     * @param mapping The mapping whose contents are to be filtered
     * @return <code>true</code> if the result should be displayed, <code>false</code> if the
     * result is to be filtered out.
     */
    public boolean filterConnection(BaseMapping mapping);
}
