package com.dravera.ssp.compiler.backend.interfaces.model.varconfig;

import java.io.Serializable;

/**
 * Shared base of variable configuration results and variable configuration errors.
 */
public interface IMscVarConfigurationResult extends Serializable {
    
}
