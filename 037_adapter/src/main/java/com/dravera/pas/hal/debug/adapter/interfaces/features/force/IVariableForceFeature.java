package com.dravera.pas.hal.debug.adapter.interfaces.features.force;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;

import java.util.List;

/**
 * The variable force feature of a debugger.
 */
public interface IVariableForceFeature
{

    /**
     * Adds a client and gives the server through which it forces its job.
     */
    IVariableForceServer addVariableForceClient(IVariableForceClient client);

    /**
     * Adds a client for a job that is already registered on the device.
     */
    IVariableForceServer addVariableForceClient(IVariableForceClient client, ForceJob registeredJob);

    /**
     * Removes a client and disposes of its server.
     */
    void removeVariableForceClient(IVariableForceClient client);

    /**
     * Gives the force jobs registered on the device with the given entity id, order number and
     * release cycle number.
     */
    List<ForceJob> getForceJobsForDevice(String entityId, String orderNumber, int releaseCycleNumber);

}
