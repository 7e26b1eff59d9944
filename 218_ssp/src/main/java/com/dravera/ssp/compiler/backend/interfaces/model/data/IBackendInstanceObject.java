/*
 * An instance object that also carries size and offset alignment data and an sspIdName string.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;

public interface IBackendInstanceObject extends IDataAlignInformation, IInstanceObject {
    
    public String getSspIdName();
    
}
