/*
 * Serializable pairing of an int descriptor number with its list of ranges.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;
import java.util.List;

public interface IPouLnsArrayInfo extends Serializable {
    
    int getDescriptorNr();
    
    List<IPouLnsRange> getRanges();
    
}
