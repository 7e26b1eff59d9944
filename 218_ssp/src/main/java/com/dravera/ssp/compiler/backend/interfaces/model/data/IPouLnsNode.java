/*
 * Serializable tree node with a name, a Long descriptor number, array info entries, child nodes
 * and a POU-instance flag.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.io.Serializable;
import java.util.List;

public interface IPouLnsNode extends Serializable {
    
    String getName();
    
    Long getDescriptorNumber();
    
    List<IPouLnsArrayInfo> getArrayInfoList();
    
    List<IPouLnsNode> getChildren();
    
    boolean isPouInstance();
    
}
