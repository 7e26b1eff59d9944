package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import java.io.Serializable;

/**
 * Shared base of instance table results and instance table errors.
 */
public interface IMscInstanceTableResult extends Serializable {
    
}
