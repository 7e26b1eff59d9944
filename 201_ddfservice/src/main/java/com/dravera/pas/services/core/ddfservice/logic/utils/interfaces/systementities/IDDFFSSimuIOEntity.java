package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * FS Simulated IO specific information from the DDF.
 */
public interface IDDFFSSimuIOEntity extends IDDFSystemEntity {
    /**
     * The name is taken from SystemEntityNames, so it cannot drift from the shared entity name.
     */
    String FS_SIMU_IO_NAME = SystemEntityNames.FS_SIMU_IO_ENTITY;
}
