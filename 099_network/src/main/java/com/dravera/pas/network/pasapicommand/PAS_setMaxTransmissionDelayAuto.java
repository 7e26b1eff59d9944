/*
 * Handles the setMaxTransmissionDelayAuto command. It calls the same controller as
 * setMaxTransmissionDelay for the active project and reports success when the returned error
 * message is empty.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

public class PAS_setMaxTransmissionDelayAuto extends AbstractDeviceCommand
{

    private static final String COMMAND_NAME_SPACE = "pas.server.api.offline.setMaxTransmissionDelayAuto";
    private static final String METHOD_RESULT_KEY = "MethodResult";
    private static final String METHOD_MESSAGE_KEY = "MethodMessage";

    @Override
    public Map<String, Object> startCommand()
    {
        final Map<String, Object> methodResult = new HashMap<>();

        final IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        // No request parameter is read; the fixed value "-1" and the flag false are passed instead
        // of a caller-supplied delay.
        final String errorMessage = FsSafetyNetpHBTController.setFsNETpSHBMaxDelay(project, "-1", false);

        methodResult.put(METHOD_RESULT_KEY, errorMessage.isEmpty() ? Boolean.TRUE : Boolean.FALSE);
        methodResult.put(METHOD_MESSAGE_KEY, errorMessage);

        return methodResult;
    }

    @Override
    public String getCommandNamespace()
    {
        return COMMAND_NAME_SPACE;
    }
}
