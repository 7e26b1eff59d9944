/*
 * Adds module bus details to the shared system-entity queries: the entity name and literal names
 * for the protocol version, supported modules, fixed configuration and two cycle times. It
 * declares getters only for the first three.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.logic.SystemEntityNames;

import java.util.List;

/**
 * Modulebus specific information from the DDF.
 */
public interface IDDFModuleBusSystemEntity extends IDDFSystemEntity {
    String MODULEBUS_NAME = SystemEntityNames.MODULEBUS_ENTITY;

    String SUPPORTED_VERSION = "RioMbusProtocolVersion";

    String SUPPORTED_MODULES = "SupportedModules";

    String FIXED_CONFIGURATION = "FixedConfiguration";


    String FS_CYCLE_TIME = "MBusFSCycleTime";

    String ST_CYCLE_TIME =  "MBusSTCycleTime";


    int getRioMbusProtocolVersion(DDFType ddf);

    /**
     * Modules come back as Integer values, while the fixed configuration is a list of strings.
     */
    List<Integer> getSupportedHardwareModules(DDFType ddf);

    List<String> getFixedConfiguration(DDFType ddf);



}
