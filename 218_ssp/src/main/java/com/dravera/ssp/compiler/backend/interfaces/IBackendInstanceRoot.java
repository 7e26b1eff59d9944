package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;

/**
 * Representation of a Instance Table Entry in MscSSP.
 */
public interface IBackendInstanceRoot extends IInstanceRoot {
    
    /**
     * Double dispatch: hands this root entry to the walker so the walker picks the visit for this
     * type.
     */
    public void acceptWalker(IInstanceTableWalker instanceTableWalker);
    
}
