/*
 * POU data result that carries collected exceptions instead of data accessors.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.backend.interfaces.IBackendError;

public interface IMscPouDataErrorResult extends IBackendError, IMscPouDataResult {
    
}
