package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Diagnostic RT specific information from the DDF.
 */
public interface IDDFDiagnosticRtSystemEntity extends IDDFSystemEntity {
    /**
     * The name is taken from SystemEntityNames, so it cannot drift from the shared entity name.
     */
    String DIAGNOSTIC_RT_NAME = SystemEntityNames.DIAGNOSTIC_RT_ENTITY;
}
