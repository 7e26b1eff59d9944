/*
 * Builds the variable configuration of the program from aligned data, the backend instance table
 * and the instance configuration list. Because the backend instance table is a required input,
 * that table has to be produced before this generator is called.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationResult;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;

public interface IVarConfigurationGenerator {
    /**
     * Generate the varconfig of the programm
     */
    public IMscVarConfigurationResult generateVarConfiguration(IMscAlignedData alignedData,
                                                               IMscInstanceTable instanceTable,
                                                               IInstanceConfigurationList instanceConfigurationList);
}
