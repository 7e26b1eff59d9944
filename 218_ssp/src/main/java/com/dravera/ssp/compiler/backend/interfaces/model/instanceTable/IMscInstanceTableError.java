package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.IBackendError;

/**
 * Marker for a failed instance table result.
 */
public interface IMscInstanceTableError extends IBackendError, IMscInstanceTableResult {
    
}
