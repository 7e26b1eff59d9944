package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Diagnostic server specific information from the DDF.
 */
public interface IDDFDiagnosticServerSystemEntity extends IDDFSystemEntity {
    /**
     * The name is taken from SystemEntityNames, so it cannot drift from the shared entity name.
     */
    String DIAGNOSTIC_SRV_NAME = SystemEntityNames.DIAGNOSTIC_SRV_ENTITY;
}
