/*
 * Builds the compiler backend that matches a given compiler identifier.
 */
package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.constants.CompilerID;

public interface IBackendControllerFactory {
    
    public ICompilerBackend createBackendController(final CompilerID compilerID);
    
}
