package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableResult;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;

/**
 * Generates the Instance Table
 */
public interface IInstanceTableGenerator {
    /**
     * Generates the Instance Table
     */
    public IMscInstanceTableResult generateInstanceTable(IInstanceTable instanceTable,
                                                         IMscAlignedData alignedData,
                                                         boolean createMsmCode);
}
