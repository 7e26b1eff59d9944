/*
 * Builds the task configuration from the frontend task configuration table, the backend instance
 * table and aligned data, plus POU offsets given as Long values keyed by string.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationResult;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

import java.util.HashMap;

/**
 * The offsets parameter is declared as a concrete HashMap, so callers must pass that type rather
 * than any Map.
 */
public interface ITaskConfigurationGenerator {
    /**
     * Generates the task configuration.
     */
    public IMscTaskConfigurationResult generateTaskConfiguration(ITaskConfigurationTable taskConfigurationTable,
                                                                 IMscInstanceTable instanceTable,
                                                                 IMscAlignedData alignedData,
                                                                 HashMap<String, Long> pouOffsets);
}
