package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import java.io.Serializable;

/**
 * Shared base of task configuration results and task configuration errors.
 */
public interface IMscTaskConfigurationResult extends Serializable {
    
}
