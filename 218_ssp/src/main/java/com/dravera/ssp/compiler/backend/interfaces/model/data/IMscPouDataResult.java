/*
 * Serializable base of the POU data results and their error results, exposing only the POU name.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;

public interface IMscPouDataResult extends Serializable {
    
    public String getPouName();
    
}
