/*
 * Serializable range given by long begin and end values.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;

public interface IPouLnsRange extends Serializable {
    
    long getBegin();
    
    long getEnd();
    
}
