package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * FS PLC Runtime specific information from the DDF.
 */
public interface IDDFFSPLCRuntimeSystemEntity extends IDDFPLCRuntimeSystemEntity {
    /**
     * The name is taken from SystemEntityNames, so it cannot drift from the shared entity name.
     */
    String FS_PLC_RUNTIME_NAME = SystemEntityNames.FS_PLC_RUNTIME_ENTITY;

    /**
     * The value is the same string as ST_PLC_CYCLETIME_NAME, so both runtimes use one key.
     */
    String FS_PLC_CYCLETIME_NAME = "TaskCycleTime";

}
