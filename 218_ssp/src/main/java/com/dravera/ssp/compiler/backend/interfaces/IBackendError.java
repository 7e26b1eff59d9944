/*
 * Results that report failure expose their collected exceptions as a list.
 */
package com.dravera.ssp.compiler.backend.interfaces;

import java.util.List;

public interface IBackendError {
    
    public List<Exception> getErrors();
    
}
