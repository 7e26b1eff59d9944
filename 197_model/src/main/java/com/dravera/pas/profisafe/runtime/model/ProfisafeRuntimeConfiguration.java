/*
 * Extends an SSP endpoint entity with a list of runtime modules, a byte-swap flag, and single
 * references to a Diagnostics object and a ProfisafeRioGenericConfiguration.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

public interface ProfisafeRuntimeConfiguration extends SSPEndPointSystemEntity {

    /**
     * The list has no setter; add or remove modules through the returned list.
     */
    EList<ProfisafeRuntimeModule> getModules();

    boolean isByteSwap();

    void setByteSwap(boolean value);

    Diagnostics getDiagnostics();

    void setDiagnostics(Diagnostics value);

    ProfisafeRioGenericConfiguration getRioGenericConfiguration();

    void setRioGenericConfiguration(ProfisafeRioGenericConfiguration value);
}
