/*
 * A code result that carries collected exceptions but has no code accessors.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.code;

import com.dravera.ssp.compiler.backend.interfaces.IBackendError;

public interface IMscPouCodeError extends IBackendError, IMscPouCodeResult {
    
}
