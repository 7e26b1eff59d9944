package com.dravera.pas.hal.debug.adapter.interfaces.features.force;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;

/**
 * Registers, starts, stops and unregisters the force job of one force client on the device.
 */
public interface IVariableForceServer
{

    /**
     * Registers the job; answered by {@link IVariableForceClient#handleRegisterForceJobResponse}.
     */
    void sendRegisterForceJobRequest(ForceJob job);

    /**
     * Starts forcing the registered job; answered by
     * {@link IVariableForceClient#handleStartForcingResponse}.
     */
    void sendStartForcingRequest();

    /**
     * Stops forcing the registered job; answered by
     * {@link IVariableForceClient#handleStopForcingResponse}.
     */
    void sendStopForcingRequest();

    /**
     * Unregisters the job; answered by
     * {@link IVariableForceClient#handleUnregisterForceJobResponse}.
     */
    void sendUnregisterForceJobRequest();

}
