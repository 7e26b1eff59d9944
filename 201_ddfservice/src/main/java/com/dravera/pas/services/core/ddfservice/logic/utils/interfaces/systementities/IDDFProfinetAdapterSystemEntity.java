/*
 * Adds the Profinet adapter entity name from SystemEntityNames and literal names for its cycle
 * time and cycle multiplier. It declares no queries beyond the shared system-entity ones.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Profinet Adapter specific information from the DDF.
 */
public interface IDDFProfinetAdapterSystemEntity extends IDDFSystemEntity {
    String PROFINET_ADAPTER_NAME = SystemEntityNames.PROFINET_ADAPTER_ENTITY;

    String PROFINET_CYCLETIME_NAME = "PND_Cycle_Time";

    String PROFINET_CYCLETIME_MULTIPLIER_NAME = "PND_Cycle_Multiplier";
}
