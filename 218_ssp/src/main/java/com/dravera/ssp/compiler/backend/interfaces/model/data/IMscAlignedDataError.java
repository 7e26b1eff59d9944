/*
 * Aligned-data result that carries collected exceptions instead of template lists.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.backend.interfaces.IBackendError;

public interface IMscAlignedDataError extends IBackendError, IMscAlignedDataResult {
    
}
