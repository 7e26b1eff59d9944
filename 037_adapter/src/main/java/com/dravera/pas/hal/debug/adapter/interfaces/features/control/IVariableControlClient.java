package com.dravera.pas.hal.debug.adapter.interfaces.features.control;

import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Receives the responses of variable control jobs.
 */
public interface IVariableControlClient
{

    /**
     * Handles the response of a control job.
     */
    void handleControlJobResponse(DebugError error, List<VariableError> varError);

    /**
     * this is for writing the value
     */
    void handleWriteControlJobResponse(DebugError error, List<VariableError> varError);

}
