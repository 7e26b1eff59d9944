package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import com.dravera.ssp.compiler.backend.interfaces.IBackendError;

/**
 * Marker for a failed task configuration result.
 */
public interface IMscTaskConfigurationError extends IBackendError, IMscTaskConfigurationResult {
    
}
