package com.dravera.pas.hal.debug.adapter.interfaces.features.control;

/**
 * The variable control feature of a debugger.
 */
public interface IVariableControlFeature
{

    /**
     * Adds a client and gives the server through which it sends its control jobs.
     */
    IVariableControlServer addVariableControlClient(IVariableControlClient client);

    /**
     * Removes a client and disposes of its server.
     */
    void removeVariableControlClient(IVariableControlClient client);

}
