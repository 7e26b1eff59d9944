package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;

import java.io.Serializable;

/**
 * Provides the task configuration data of the MSC data interface
 *
 */
public interface IMscDataInterfaceConfiguration extends Serializable {
    /**
     * Returns the task configuration entries of the MSC data interface as an array.
     */
    IMscTaskConfiguration[] getTaskConfigData();
}
