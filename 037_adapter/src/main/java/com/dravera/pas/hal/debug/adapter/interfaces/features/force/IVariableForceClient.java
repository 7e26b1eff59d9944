/*
 * Callbacks for the register, start, stop and unregister answers of one force job, plus access to
 * the client's server and job.
 */
package com.dravera.pas.hal.debug.adapter.interfaces.features.force;

import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Owner of one force job: receives the answers of its force server. A null error means success.
 */
public interface IVariableForceClient
{

    /**
     * Next to the overall register error, varErrors carries errors for single variables of the
     * job.
     */
    void handleRegisterForceJobResponse(DebugError registerError, List<VariableError> varErrors);

    void handleStartForcingResponse(DebugError startForcingError);

    void handleStopForcingResponse(DebugError stopForcingError);

    void handleUnregisterForceJobResponse(DebugError unregisterError);

    /**
     * The server given to this client by the force feature, or null.
     */
    IVariableForceServer getVariableForceServer();

    /**
     * Takes over a job that is already registered on the device.
     */
    void setJob(ForceJob forceJob);

    /**
     * Whether the job holds more than one variable.
     */
    boolean hasMultiElements();

}
