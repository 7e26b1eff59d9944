package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

/**
 * Task configuration table whose task configurations are IBackendTaskConfiguration objects.
 */
public interface IBackendTaskConfigurationTable extends ITaskConfigurationTable {
    
}
