package com.dravera.pas.hal.debug.adapter.interfaces.features.control;

import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;

/**
 * Writes variable values once on the device for one control client.
 */
public interface IVariableControlServer
{

    /**
     * Sends the job's values to the device; the answer comes through
     * {@link IVariableControlClient#handleControlJobResponse}.
     */
    void sendControlJobRequest(ControlJob job);

}
