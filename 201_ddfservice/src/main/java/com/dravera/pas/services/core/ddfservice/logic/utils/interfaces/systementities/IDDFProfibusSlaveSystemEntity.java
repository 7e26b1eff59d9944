/*
 * Adds the Profibus slave entity name from SystemEntityNames and literal names for its cycle time
 * and cycle multiplier. It declares no queries beyond the shared system-entity ones.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Profibus slave specific information from the DDF.
 */
public interface IDDFProfibusSlaveSystemEntity extends IDDFSystemEntity {
    String PROFIBUS_SLAVE_NAME = SystemEntityNames.PROFIBUS_SLAVE_ENTITY;

    String PROFIBUS_CYCLETIME_NAME = "ProfibusDPCycleTime";

    String PROFIBUS_CYCLETIME_MULTIPLIER_NAME = "ProfibusDPCycleMultiplier";

}
