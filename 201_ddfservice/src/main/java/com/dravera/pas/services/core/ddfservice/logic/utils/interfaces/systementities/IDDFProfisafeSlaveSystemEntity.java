/*
 * Adds the PROFIsafe slave entity name from SystemEntityNames and literal names for its cycle time
 * and cycle multiplier. It declares no queries beyond the shared system-entity ones.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * PROFIsafe slave specific information from the DDF.
 */
public interface IDDFProfisafeSlaveSystemEntity extends IDDFSystemEntity {
    String PROFISAFE_SLAVE_NAME = SystemEntityNames.PROFISAFE_SLAVE_ENTITY;

    String PROFISAFE_CYCLETIME_NAME = "ProfibusDPSafeCycleTime";

    String PROFISAFE_CYCLETIME_MULTIPLIER_NAME = "ProfibusDPSafeCycleMultiplier";

}
