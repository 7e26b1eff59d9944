package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * ST Simulated IO specific information from the DDF.
 */
public interface IDDFSTSimuIOEntity extends IDDFSystemEntity {
    /**
     * The name is taken from SystemEntityNames, so it cannot drift from the shared entity name.
     */
    String ST_SIMU_IO_NAME = SystemEntityNames.ST_SIMU_IO_ENTITY;
}
