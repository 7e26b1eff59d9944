/*
 * Defines a model object that holds eight independent boolean status flags. Each flag is read
 * through an is-method and written through its matching setter. ProfisafeRuntimeConfiguration
 * reaches one of these objects through getDiagnostics.
 */
package com.dravera.pas.profisafe.runtime.model;

import org.eclipse.emf.ecore.EObject;

public interface Diagnostics extends EObject {
    boolean isDeviceError();

    void setDeviceError(boolean value);

    boolean isModulbusError();

    void setModulbusError(boolean value);

    boolean isStSnpError();

    void setStSnpError(boolean value);

    boolean isInvalidData();

    void setInvalidData(boolean value);

    boolean isDeviceWarning();

    void setDeviceWarning(boolean value);

    boolean isFsForceingActive();

    void setFsForceingActive(boolean value);

    boolean isFsSnpError();

    void setFsSnpError(boolean value);

    boolean isStForcingActive();

    void setStForcingActive(boolean value);

}
