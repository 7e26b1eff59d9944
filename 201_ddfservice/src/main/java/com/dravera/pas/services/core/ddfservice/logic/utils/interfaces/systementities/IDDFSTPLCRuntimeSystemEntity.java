package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * ST PLC Runtime specific information from the DDF.
 */
public interface IDDFSTPLCRuntimeSystemEntity extends IDDFPLCRuntimeSystemEntity {
    /**
     * The name is taken from SystemEntityNames, so it cannot drift from the shared entity name.
     */
    String ST_PLC_RUNTIME_NAME = SystemEntityNames.ST_PLC_RUNTIME_ENTITY;

    /**
     * The value is the same string as FS_PLC_CYCLETIME_NAME.
     */
    String ST_PLC_CYCLETIME_NAME = "TaskCycleTime";
}
