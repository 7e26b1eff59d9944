/*
 * Both compile overloads take the target device, an int edition and sspIDName, and each returns an
 * IBackendOutput or throws CompilerException.
 */
package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.common.errors.CompilerException;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.Collection;

public interface ICompilerBackend {
    
    public IBackendOutput compile(final ETargetDevice targetDevice, final int edition, final String sspIDName, final IBackendInput backendInput) throws CompilerException;
    
    /**
     * This overload takes frontend outputs directly instead of a prepared IBackendInput.
     */
    public IBackendOutput compile(final ETargetDevice targetDevice, final int edition, final String sspIDName, final Collection<IFrontendOutput> pouResultList)
            throws CompilerException;
    
}
