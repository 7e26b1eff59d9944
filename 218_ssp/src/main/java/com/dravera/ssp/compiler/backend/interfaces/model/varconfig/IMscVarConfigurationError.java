package com.dravera.ssp.compiler.backend.interfaces.model.varconfig;

import com.dravera.ssp.compiler.backend.interfaces.IBackendError;

/**
 * Marker for a failed variable configuration result.
 */
public interface IMscVarConfigurationError extends IBackendError, IMscVarConfigurationResult {
    
}
