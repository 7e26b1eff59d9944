package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;

import java.io.Serializable;

/**
 * Serializable, so implementations must keep their name and binary listing serializable too.
 */
public interface IPrecompiledCodeObject extends Serializable {
    /** @return name of code object	 */
    public String getObjectName();

    /** @return the binary code listing of this code object */
    public IBinaryCodeListing getBinaries();
}
