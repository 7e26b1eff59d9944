/*
 * Adds Ethip adapter details to the shared system-entity queries: the entity name from
 * SystemEntityNames and literal names for cycle time, task cycle bounds, assembly limits, cycle
 * multiplier and minimum RPI.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Ethip adapter specific information from the DDF.
 */
public interface IDDFEthipAdapterSystemEntity extends IDDFSystemEntity {
    String ETHIP_ADAPTER_NAME = SystemEntityNames.ETHIP_ADAPTER_ENTITY;

    String ETHIP_CYCLETIME_NAME = "EthipCycleTime";

    String ETHIP_TASK_CYCLETIME_MIN_NAME = "EthipTaskCycletimeMin";

    String ETHIP_TASK_CYCLETIME_MAX_NAME = "EthipTaskCycletimeMax";

    String ETHIP_MAX_INPUT_ASSEMBLIES_NAME = "EthipMaxNbrInputAssemblies";

    String ETHIP_MAX_OUTPUT_ASSEMBLIES_NAME = "EthipMaxNbrOutputAssemblies";

    String ETHIP_CYCLE_MULTIPLIER_NAME = "EthipCycleMultiplier";

    String ETHIP_MIN_SUPPORTED_RPI_NAME = "EthipMinSupportedRPI";

    /**
     * Takes the assembly kind as a String instead of having separate input and output methods.
     */
    int getMaxNbrOfAssemblies(DDFType ddf, String assembly);
}
